/*
 * Covers menu resources over REST: add, read, children list, and uniqueness checks on permission
 * and router mapping. Resources keep a parent_ids path. Deleting a resource marks its descendants
 * too and removes its role links. Moving a resource or changing its status carries down the whole
 * subtree.
 */
package com.evtatix.biz.sys.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class SysResourceTest extends ApiTest {
    /**
     * An eight-character suffix keeps urls, permissions and router mappings unique to this test
     * instance.
     */
    final String u = UUID.randomUUID().toString().substring(0, 8);

    /**
     * Every resource has type "2", url "/t/"+n+u, permission "p:"+n+u and router "r"+n+u, so a
     * reused name reuses all three.
     */
    String add(String parent, String n, int sort) throws Exception {
        return call(POST, "/resource/add", Map.of("parentId", parent, "resourceName", n, "resourceSort", sort,
                "resourceType", "2", "resourceUrl", "/t/" + n + u, "permission", "p:" + n + u,
                "routerMapping", "r" + n + u)).at("/data/resourceId").asText();
    }

    String col(String id, String col) {
        return jdbc.queryForObject("select " + col + " from t_sys_resource where resource_id=?", String.class, id);
    }

    @Test
    void resourcesAreAddedReadListedCheckedAndDeleted() throws Exception {
        String a = add("0", "a", 1), b = add(a, "b", 2), c = add(a, "c", 1);
        assertEquals("0,", col(a, "parent_ids"));
        assertEquals("0," + a + ",", call(GET, "/resource/get", null, "resourceId", b).at("/data/parentIds").asText());
        JsonNode list = call(GET, "/resource/list", null, "resourceId", a).get("data");
        assertEquals(2, list.get("total").asInt());
        // a's children come back by resourceSort, so c (1) comes before b (2).
        assertEquals(c + b, list.at("/data/0/resourceId").asText() + list.at("/data/1/resourceId").asText());
        // The expected JSON array text holding only a's id.
        String ids = "[\"" + a + "\"]";
        assertEquals(ids, call(GET, "/resource/permission/unique_checks", null, "permission", "p:a" + u)
                .at("/data/resourceIds").toString());
        assertEquals(ids, call(GET, "/resource/router/unique_checks", null, "routerMapping", "ra" + u)
                .at("/data/resourceIds").toString());
        // Role u is linked to a and b, so the delete can be seen to remove both links.
        jdbc.update("insert into t_sys_role_resource values (?,?),(?,?)", u, a, u, b);
        call(PUT, "/resource/delete", Map.of("resourceId", a));
        // "11" means both a and its child b have status "1".
        assertEquals("11", col(a, "status") + col(b, "status"));
        assertEquals(0, jdbc.queryForObject("select count(*) from t_sys_role_resource where role_id=?", Integer.class, u));
    }

    @Test
    void duplicatesAndUnknownIdsAreRefused() throws Exception {
        add("0", "a", 1);
        String b = add("0", "b", 1);
        int route = ResourceEnumCode.ROUTE_MAPPING_EXISTED.code();
        // "ra"+u is a's router mapping, so both the add and the update of b are refused.
        assertEquals(route, call(POST, "/resource/add", Map.of("resourceType", "2", "routerMapping", "ra" + u)).at("/code").asInt());
        assertEquals(route, call(PUT, "/resource/update", Map.of("resourceId", b, "routerMapping", "ra" + u)).at("/code").asInt());
        // Reusing a's url gives EXISTED, and reusing a's permission gives PERMISSION_EXISTED.
        assertEquals(ResourceEnumCode.EXISTED.code(), call(POST, "/resource/add", Map.of("resourceType", "2",
                "resourceUrl", "/t/a" + u, "permission", "q" + u)).get("code").asInt());
        assertEquals(ResourceEnumCode.PERMISSION_EXISTED.code(), call(POST, "/resource/add", Map.of("resourceType", "2",
                "resourceUrl", "/q" + u, "permission", "p:a" + u)).get("code").asInt());
        int missing = ResourceEnumCode.RESOURCE_ID_NOT_EXISTED.code();
        // u is not a resource id, so both get and list refuse it.
        assertEquals(missing, call(GET, "/resource/get", null, "resourceId", u).get("code").asInt());
        assertEquals(missing, call(GET, "/resource/list", null, "resourceId", u).get("code").asInt());
    }

    @Test
    void aNewParentOrStatusReachesEveryDescendant() throws Exception {
        String a = add("0", "a", 1), b = add(a, "b", 1), c = add(b, "c", 1), d = add(c, "d", 1), e = add("0", "e", 1);
        assertEquals("0," + a + "," + b + ",", col(c, "parent_ids"));
        // Moving b under e rewrites the paths of b, c and d.
        call(PUT, "/resource/update", Map.of("resourceId", b, "parentId", e));
        assertEquals("0," + e + ",", col(b, "parent_ids"));
        assertEquals("0," + e + "," + b + ",", col(c, "parent_ids"));
        assertEquals("0," + e + "," + b + "," + c + ",", col(d, "parent_ids"));
        // Setting e's status to "2" sets the same status on b, c and d.
        call(PUT, "/resource/update", Map.of("resourceId", e, "status", "2"));
        assertEquals("222", col(b, "status") + col(c, "status") + col(d, "status"));
    }
}
