/*
 * Integration tests that drive the role endpoints with the inherited call helper and check the
 * results both in the JSON replies and directly in the database through jdbc. Each instance draws
 * a random eight-character suffix u and appends it to every role name and row it creates. Because
 * of the suffix, name lookups and the roleName filter match only this test's rows, even when the
 * database holds others. add posts a role and then reads its id back by name, so names must be
 * unique within a test.
 */
package com.evtatix.biz.sys.role;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class SysRoleTest extends ApiTest {
    final String u = UUID.randomUUID().toString().substring(0, 8);

    String add(String n, int level) throws Exception {
        call(POST, "/role/add", Map.of("roleName", n + u, "treeLevel", level, "roleSort", 1));
        return jdbc.queryForObject("select role_id from t_sys_role where role_name=?", String.class, n + u);
    }

    int count(String sql, String... ids) {
        // The cast hands the ids over as the varargs array of bind parameters rather than as a
        // single Object argument.
        return jdbc.queryForObject(sql, Integer.class, (Object[]) ids);
    }

    @Test
    void rolesAreAddedListedUpdatedAndDeleted() throws Exception {
        String a = add("a", 1), b = add("b", 2), c = add("c", 1);
        // The roleName filter u matches all three roles, so total is 3 while limit 2 leaves only
        // two rows on the page.
        JsonNode page = call(GET, "/role/list", null, "roleName", u, "limit", "2").get("data");
        assertEquals(3, page.get("total").asInt());
        assertEquals(2, page.get("data").size());
        call(PUT, "/role/update", Map.of("roleId", a, "roleName", "x" + u));
        assertEquals("x" + u, call(GET, "/role/get", null, "roleId", a).at("/data/roleName").asText());
        // Role a was added with treeLevel 1 and b with treeLevel 2; the assertion expects only a
        // in this reply, and c is not checked.
        String org = call(GET, "/role/getOrgRole", null).get("data").toString();
        assertTrue(org.contains(a) && !org.contains(b));
        // Links every role to a user and to a resource whose ids are both u, so the check below
        // can see whether the deletes remove these links.
        for (String id : List.of(a, b, c)) {
            jdbc.update("insert into t_sys_user_role values (?,?)", u, id);
            jdbc.update("insert into t_sys_role_resource values (?,?)", id, u);
        }
        call(PUT, "/role/delete", Map.of("roleId", a));
        call(PUT, "/role/batch_delete", Map.of("roleId", List.of(b, c)));
        // Deleted roles remain as rows with status '1', so all three of a, b and c must still be
        // found, now carrying that status.
        assertEquals(3, count("select count(*) from t_sys_role where status='1' and role_id in (?,?,?)", a, b, c));
        // Sums the user-role links of user u and the role-resource links of resource u; it must
        // fall from 6 (3 + 3) to 0, so deleting a role also drops its links.
        assertEquals(0, count("select (select count(*) from t_sys_user_role where user_id=?)"
                + " + (select count(*) from t_sys_role_resource where resource_id=?)", u, u));
    }

    @Test
    void usedNamesAndUnknownIdsAreRefused() throws Exception {
        String a = add("a", 1);
        add("b", 1);
        int used = RoleEnumCode.ROLE_NAME_ALREADY_EXISTS.code();
        // Adding a name that a already holds gives the name-exists code, and so does renaming a to
        // b's name; updating id u, which no role has, gives the nonexistent code.
        assertEquals(used, call(POST, "/role/add", Map.of("roleName", "a" + u)).get("code").asInt());
        assertEquals(used, call(PUT, "/role/update", Map.of("roleId", a, "roleName", "b" + u)).get("code").asInt());
        assertEquals(RoleEnumCode.ROLE_ID_NONEXISTENT.code(),
                call(PUT, "/role/update", Map.of("roleId", u, "roleName", u)).get("code").asInt());
    }

    @Test
    void resourcesAreAssignedShownAndListedByRole() throws Exception {
        String r = add("r", 1), x = "x" + u, y = "y" + u;
        jdbc.update("insert into t_sys_resource (resource_id, resource_name) values (?,?),(?,?)", x, x, y, y);
        // Assigning y after x leaves only y checked in auth/show, so each auth call replaces the
        // role's whole resource set rather than adding to it.
        call(POST, "/role/auth", Map.of("roleId", r, "resourceId", List.of(x)));
        call(POST, "/role/auth", Map.of("roleId", r, "resourceId", List.of(y)));
        Map<String, Boolean> checked = new HashMap<>();
        call(GET, "/role/auth/show", null, "roleId", r).get("data")
                .forEach(n -> checked.put(n.get("resourceId").asText(), n.get("isChecked").asBoolean()));
        assertEquals(false, checked.get(x));
        assertEquals(true, checked.get(y));
        JsonNode list = call(GET, "/resource/list_by_role", null, "roleId", r).get("data");
        // Joins the total and the first resource id so one assertion checks both: the expected
        // value is "1" followed by y.
        assertEquals("1" + y, list.get("total").asText() + list.at("/data/0/resourceId").asText());
    }
}
