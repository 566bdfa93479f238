/*
 * Exercises the auth endpoints end to end: password and key sign-in, refresh, user info, the
 * refusal codes, the signature check and the token guard. Before each test, user seeds an org, a
 * user, a role, a resource and both link rows that all share one random id s, so names, password
 * and key follow from s. Assertions read the envelope's code and data fields.
 */
package com.evtatix.biz.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;

import com.evtatix.biz.ApiTest;
import com.evtatix.biz.sys.user.UserHelper;
import com.fasterxml.jackson.databind.JsonNode;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.tongtech.tfw.backend.common.jwt.JwtHelper;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class AuthJobsTest extends ApiTest {
    /**
     * The random id of the user seeded before each test.
     */
    private String s;

    /** A user u+s (password p+s, key k+s, given status) in org o+s, with role r+s holding resource s at url. */
    static String user(JdbcTemplate jdbc, String status, String url, String authType) {
        // One 32-character id keys all six rows, so the org, role and resource ids equal the user
        // id.
        String s = IdHelper.getId32bit();
        jdbc.update("INSERT INTO t_sys_org (org_id, parent_ids, org_name) VALUES (?, '0,1,', ?)", s, "o" + s);
        // The stored password is UserHelper.userPassword of the plain one, and key sign-in sends
        // that stored form.
        jdbc.update("INSERT INTO t_sys_user (user_id, login_name, login_pwd, org_id, user_key_pid, status)"
                + " VALUES (?, ?, ?, ?, ?, ?)", s, "u" + s, UserHelper.userPassword("p" + s), s, "k" + s, status);
        jdbc.update("INSERT INTO t_sys_role (role_id, role_name) VALUES (?, ?)", s, "r" + s);
        // These positional inserts depend on the link tables' column order, but both values are s,
        // so the order makes no difference here.
        jdbc.update("INSERT INTO t_sys_user_role VALUES (?, ?)", s, s);
        jdbc.update("INSERT INTO t_sys_resource (resource_id, resource_url, resource_auth_type) VALUES (?, ?, ?)",
                s, url == null ? "/r/" + s : url, authType);
        jdbc.update("INSERT INTO t_sys_role_resource VALUES (?, ?)", s, s);
        return s;
    }

    static int code(BaseStatusEnum status) {
        // Gives the numeric code the envelope carries for a status, so that assertions compare
        // like with like.
        return status.transform().getCode();
    }

    private int code(MockHttpServletRequestBuilder request) throws Exception {
        return call(request).get("code").asInt();
    }

    private String userOf(JsonNode answer) {
        return JwtHelper.parseJwtAuth0(answer.at("/data/token").asText(), "Token Issuer").getUserId();
    }

    private JsonNode keyLogin(String key, String password) throws Exception {
        return call(signed(POST, "/auth/keyLogin", null, Map.of("loginname", key, "password", password)));
    }

    @BeforeEach
    void createUser() {
        // Status '0' is the normal state; auth type '2' makes the resource need a role that holds
        // it, as AuthResourceTest shows.
        s = user(jdbc, "0", null, "2");
    }

    @Test
    void signInGivesATokenAndStoresDateAndIp() throws Exception {
        JsonNode ok = login("u" + s, "p" + s);
        assertEquals(36000, ok.at("/data/expired").asInt());
        assertEquals(s, userOf(ok));
        // The query finds the row only if sign-in also set login_date.
        assertEquals("127.0.0.1", jdbc.queryForObject(
                "SELECT login_ip FROM t_sys_user WHERE user_id = ? AND login_date IS NOT NULL", String.class, s));
    }

    @Test
    void keySignInGivesAToken() throws Exception {
        // Key sign-in takes the key and the stored password form, not the plain password.
        assertEquals(s, userOf(keyLogin("k" + s, UserHelper.userPassword("p" + s))));
    }

    @Test
    void refreshGivesANewTokenForTheSameUser() throws Exception {
        JsonNode ok = login("u" + s, "p" + s);
        JsonNode fresh = call(signed(GET, "/auth/refresh", ok.at("/data/token").asText(), null));
        assertEquals(s, userOf(fresh));
        // The new token must differ from the first even though it names the same user.
        assertNotEquals(ok.at("/data/token"), fresh.at("/data/token"));
    }

    @Test
    void userInfoHoldsOrgRolesAndResources() throws Exception {
        JsonNode data = call(signed(GET, "/auth/user_info", login("u" + s, "p" + s).at("/data/token").asText(), null))
                .get("data");
        assertEquals(s, data.at("/userInfo/userId").asText());
        assertEquals("o" + s, data.at("/userInfo/orgName").asText());
        assertEquals("0,1,", data.at("/userInfo/parentIds").asText());
        assertEquals("r" + s, data.at("/userInfo/roles/0/roleName").asText());
        // Index 0 is safe to read because the user holds exactly one role and one resource.
        assertEquals("/r/" + s, data.at("/resources/0/resourceUrl").asText());
    }

    @Test
    void userWhoseRoleHoldsNoResourceSignsInWithNoResources() throws Exception {
        // With the role's only resource link removed, sign-in and user_info still succeed, and
        // resources comes back as [].
        jdbc.update("DELETE FROM t_sys_role_resource WHERE role_id = ?", s);
        JsonNode ok = login("u" + s, "p" + s);
        assertEquals(200, ok.get("code").asInt());
        JsonNode info = call(signed(GET, "/auth/user_info", ok.at("/data/token").asText(), null));
        assertEquals(200, info.get("code").asInt());
        assertEquals("[]", info.at("/data/resources").toString());
    }

    @Test
    void userWithNoRoleStillGetsUserInfo() throws Exception {
        jdbc.update("DELETE FROM t_sys_user_role WHERE user_id = ?", s);
        JsonNode info = call(signed(GET, "/auth/user_info", login("u" + s, "p" + s).at("/data/token").asText(), null));
        assertEquals(s, info.at("/data/userInfo/userId").asText());
    }

    @Test
    void signInRefusesEmptyUnknownWrongAndDisabled() throws Exception {
        // A second user with status '2' (disabled) for the STATUS refusal; pwd is its stored
        // password form for key sign-in.
        String off = user(jdbc, "2", null, "2");
        String pwd = UserHelper.userPassword("p" + off);
        int name = AuthEnumCode.USERNAME.code();
        // An empty name, an empty password and an unknown name all give USERNAME; only a wrong
        // password for a known user gives PASSWORD.
        assertEquals(name, login("", "p" + s).get("code").asInt());
        assertEquals(name, login("u" + s, "").get("code").asInt());
        assertEquals(name, login("x" + s, "p" + s).get("code").asInt());
        assertEquals(AuthEnumCode.PASSWORD.code(), login("u" + s, "x").get("code").asInt());
        assertEquals(AuthEnumCode.STATUS.code(), login("u" + off, "p" + off).get("code").asInt());
        assertEquals(name, keyLogin("", pwd).get("code").asInt());
        assertEquals(name, keyLogin("x" + off, pwd).get("code").asInt());
        // A plain password is wrong for key sign-in, which expects the stored form.
        assertEquals(AuthEnumCode.PASSWORD.code(), keyLogin("k" + s, "p" + s).get("code").asInt());
        assertEquals(AuthEnumCode.STATUS.code(), keyLogin("k" + off, pwd).get("code").asInt());
    }

    @Test
    void signatureIsCheckedOverSortedGetParameters() throws Exception {
        String token = token();
        // The parameters are given as b then a but signed in sorted order, so their order in the
        // request doesn't matter.
        assertEquals(200, code(signed(GET, "/auth/user_info", token, null, "b", "2", "a", "1")));
        MockHttpServletRequestBuilder bare = MockMvcRequestBuilders.get("/auth/user_info");
        // No timestamp, a timestamp of 1, and a current timestamp with no sign give UN_TIMESTAMP,
        // UN_VALID_TIMESTAMP and UN_SIGN in turn.
        assertEquals(code(BaseStatusEnum.UN_TIMESTAMP), code(bare));
        assertEquals(code(BaseStatusEnum.UN_VALID_TIMESTAMP), code(bare.header("timestamp", 1)));
        assertEquals(code(BaseStatusEnum.UN_SIGN), code(MockMvcRequestBuilders.get("/auth/user_info")
                .header("timestamp", System.currentTimeMillis())));
        // b=2 is added after signing, so the sign covers only 'a1' and fails to match.
        assertEquals(code(BaseStatusEnum.SIGN_ERROR), code(signed(GET, "/auth/user_info", token, null, "a", "1")
                .param("b", "2")));
    }

    @Test
    void guardRefusesMissingAndExpiredTokens() throws Exception {
        MockHttpServletResponse none = perform(signed(GET, "/auth/refresh", null, null)).getResponse();
        assertEquals(403, none.getStatus());
        assertEquals(403, MAPPER.readTree(none.getContentAsString()).get("code").asInt());
        // Issued with a negative lifetime, this token has already expired, so refresh answers
        // TOKEN_INVALID.
        String expired = JwtHelper.issueJwtAuth0(IdHelper.getId32bit(), s, "{}", "Token Issuer", "", -10L);
        assertEquals(code(BaseStatusEnum.TOKEN_INVALID), code(signed(GET, "/auth/refresh", expired, null)));
    }
}
