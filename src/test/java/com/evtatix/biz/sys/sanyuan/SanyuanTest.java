/*
 * Integration tests for holding back requests: with the interceptor's sanyuan flag on, a role or
 * user change sent by a user of type 7 is not applied. Instead it is stored as a row in
 * t_sys_sanyuan and answered with the SUBMITTED code, while the same request from a type 8 user
 * goes through. The flag is set on the live bean through reflection before each test and cleared
 * after it. user seeds a parent and child org with one user and logs in; held sends a signed
 * request, asserts it was held and fetches the stored row by its exact JSON body. Further tests
 * cover the audit endpoints and the message stored for each kind of operation.
 */
package com.evtatix.biz.sys.sanyuan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.evtatix.biz.auth.interceptor.SanyuInterceptor;
import com.evtatix.biz.sys.user.UserHelper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.test.util.ReflectionTestUtils;

/** auth.sanyuan=true, set on the running interceptor so that every test shares one application context. */
class SanyuanTest extends ApiTest {
    @Autowired
    SanyuInterceptor sanyuInterceptor;

    @BeforeEach
    void holdBack() {
        ReflectionTestUtils.setField(sanyuInterceptor, "sanyuan", true);
    }

    @AfterEach
    void stopHoldingBack() {
        // @AfterEach runs even when a test fails, so the flag is always switched off again before
        // any later test shares the context.
        ReflectionTestUtils.setField(sanyuInterceptor, "sanyuan", false);
    }

    final String u = UUID.randomUUID().toString().substring(0, 8);
    /**
     * The org path that held rows must carry as sy_op_apply_org: the parent org name, a slash,
     * then the child org name, e.g. "Pab12cd34/Cab12cd34" for u "ab12cd34".
     */
    final String org = "P" + u + "/C" + u;

    /** A user "u"+u (name "N"+u) of the type in org C under org P; returns its token. */
    String user(String type) throws Exception {
        // Inserts root org p, with parent '0' and parent_ids '0,', and child org c, whose
        // parent_ids '0,p<u>,' lists its ancestor; the user below is placed in c.
        jdbc.update("insert into t_sys_org(org_id,parent_id,parent_ids,org_name) values(?,'0','0,',?),(?,?,?,?)",
                "p" + u, "P" + u, "c" + u, "p" + u, "0,p" + u + ",", "C" + u);
        jdbc.update("insert into t_sys_user(user_id,login_name,login_pwd,user_name,user_type,org_id) values(?,?,?,?,?,?)",
                "u" + u, "l" + u, UserHelper.userPassword("pw"), "N" + u, type, "c" + u);
        return login("l" + u, "pw").at("/data/token").asText();
    }

    Map<String, Object> held(String token, HttpMethod method, String url, Object body) throws Exception {
        // The body is serialized once and the same string is both sent and used to find the stored
        // row, so the lookup relies on sy_op_data holding the body exactly as sent.
        String json = MAPPER.writeValueAsString(body);
        assertEquals(SanYuanStatusEnum.SUBMITTED.code(), call(signed(method, url, token, json)).get("code").asInt());
        return jdbc.queryForMap("select * from t_sys_sanyuan where sy_op_data=?", json);
    }

    List<Object> cols(Map<String, Object> row, String... names) {
        // Picks the named columns in order so that several columns compare in a single assertion;
        // a column the row lacks gives null.
        return Arrays.stream(names).map(row::get).toList();
    }

    int roles(String name) {
        return jdbc.queryForObject("select count(*) from t_sys_role where role_name=?", Integer.class, name);
    }

    @Test
    void roleRequestOfOtherUserTypesIsHeldBack() throws Exception {
        Map<String, Object> row = held(user("7"), POST, "/role/add", Map.of("roleName", "R" + u, "roleCode", "K" + u));
        // While the request is held, no role with that name exists.
        assertEquals(0, roles("R" + u));
        // Expected row: the operation label, type role, the URL and method, applier name N<u>, the
        // applying org path, audit state and status both "0", creator u<u>, and a message quoting
        // the role name and code.
        assertEquals(List.of("创建新角色", "role", "/role/add", "POST", "N" + u, org, "0", "0", "u" + u,
                        "角色名称: R" + u + "; 角色编码: K" + u),
                cols(row, "sy_op", "sy_op_type", "sy_op_url", "sy_op_method", "sy_op_applier", "sy_op_apply_org",
                        "sy_op_audit_state", "status", "create_by", "sy_op_msg"));
        assertNotNull(row.get("create_date"));
    }

    @Test
    void typeEightUserPasses() throws Exception {
        String json = MAPPER.writeValueAsString(Map.of("roleName", "R" + u, "roleCode", "K" + u));
        // The type 8 user's signed request gets code 200, and the role is actually inserted.
        assertEquals(200, call(signed(POST, "/role/add", user("8"), json)).get("code").asInt());
        assertEquals(1, roles("R" + u));
    }

    String add(String createDate) throws Exception {
        // Creates an audit row through the add endpoint with a chosen createDate so that list
        // order can be checked; returns the new syId.
        return call(POST, "/sanyuan/audit/add", Map.of("syOp", "op" + u, "syOpAuditState", "0", "createDate", createDate))
                .at("/data/syId").asText();
    }

    List<String> ids(JsonNode list) {
        List<String> ids = new ArrayList<>();
        list.at("/data/data").forEach(r -> ids.add(r.get("syId").asText()));
        return ids;
    }

    @Test
    void auditEndpoints() throws Exception {
        String a = add("2021-01-01T00:00:00"), b = add("2020-01-01T00:00:00"), c = add("2019-01-01T00:00:00");
        assertEquals("true", call(PUT, "/sanyuan/audit/update", Map.of("syId", a, "syOpMsg", "m" + u))
                .at("/data/result").asText());
        // Auditing c with state 1 also fills in the auditor and the audit date, as the next
        // assertions check.
        call(PUT, "/sanyuan/audit/audit", Map.of("syId", c, "syOpAuditState", "1"));
        JsonNode got = call(GET, "/sanyuan/audit/get", null, "syId", c).get("data");
        assertEquals(List.of("1", "管理员"), List.of(got.get("syOpAuditState").asText(), got.get("syOpAuditor").asText()));
        assertNotNull(got.get("syOpAuditDate").textValue());
        JsonNode page = call(GET, "/sanyuan/audit/list", null, "syOp", u, "limit", "2");
        // The list is not ordered by createDate alone: b (2020) comes before a (2021), and c
        // (2019) falls beyond the two-row page although total is 3.
        assertEquals(List.of(b, a), ids(page));
        assertEquals(3, page.at("/data/total").asInt());
        // The second row is a, which carries the message set by the update above.
        assertEquals("m" + u, page.at("/data/data/1/syOpMsg").asText());
        // Filtering by syOpAuditState 1 finds only c, the one audited row.
        assertEquals(List.of(c), ids(call(GET, "/sanyuan/audit/datas", null, "syOp", u, "syOpAuditState", "1")));
        // delete takes the key id and batch_delete takes ids, unlike the syId key used elsewhere.
        call(PUT, "/sanyuan/audit/delete", Map.of("id", a));
        call(PUT, "/sanyuan/audit/batch_delete", Map.of("ids", List.of(b, c)));
        // After the deletes, datas without a status filter finds none of the three rows, while
        // status 1 finds all of them in the order b, a, c: deleting only marks rows.
        assertEquals(List.of(), ids(call(GET, "/sanyuan/audit/datas", null, "syOp", u)));
        assertEquals(List.of(b, a, c), ids(call(GET, "/sanyuan/audit/datas", null, "syOp", u, "status", "1")));
    }

    @Test
    void messagesOfEachOperationType() throws Exception {
        // The requests below are signed with token(), not with this user's token; the user and its
        // orgs serve as the subjects that the messages quote.
        user("7");
        // Role r is inserted directly so that update and assign have a stored role whose name and
        // code the messages can quote.
        jdbc.update("insert into t_sys_role(role_id,role_name,role_code) values(?,?,?)", "r" + u, "R" + u, "K" + u);
        String t = token(), id = "u" + u;
        String[] c = {"sy_op", "sy_op_msg", "sy_op_origin_id"};
        // For an update the message quotes the stored name and code (R, K) rather than the new
        // name X, and the origin id is the role's id.
        assertEquals(List.of("更新角色", "角色名称: R" + u + "; 角色编码: K" + u, "r" + u),
                cols(held(t, PUT, "/role/update", Map.of("roleId", "r" + u, "roleName", "X" + u)), c));
        // An add has no existing record, so the origin id is null; Arrays.asList is used because
        // List.of rejects null. The message quotes the submitted names and the path of org c.
        assertEquals(Arrays.asList("创建新用户", "用户登录名: L" + u + "; 用户姓名: M" + u + "; 所属部门: " + org, null),
                cols(held(t, POST, "/user/add", Map.of("loginName", "L" + u, "userName", "M" + u, "orgId", "c" + u)), c));
        // For a delete the message quotes the stored user (login l<u>, name N<u>), and the origin
        // id is that user's id.
        assertEquals(List.of("删除用户", "用户登录名: l" + u + "; 用户姓名: N" + u + "; 所属部门: " + org, id),
                cols(held(t, PUT, "/user/delete", Map.of("userId", id)), c));
        // Each assigned role's name is followed by a semicolon; role "1" is not inserted by this
        // test, so it must already exist.
        assertEquals(List.of("角色授权", "用户名称: N" + u + "; 关联角色: R" + u + ";系统管理员;", id),
                cols(held(t, POST, "/user/assign", Map.of("userId", id, "roleId", List.of("r" + u, "1"))), c));
    }
}
