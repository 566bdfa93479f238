/*
 * Tests the interceptor's resource check, turned on through its resourceCheck field before each
 * test and off after. The seeded user's role holds /auth/user_info with auth type '2', while
 * /auth/refresh is added with auth type '1', and the test checks which token reaches which URL.
 */
package com.evtatix.biz.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.GET;

import com.evtatix.biz.ApiTest;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.evtatix.biz.auth.interceptor.AuthInterceptor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.util.ReflectionTestUtils;

/** auth.resource=true, set on the running interceptor so that every test shares one application context. */
class AuthResourceTest extends ApiTest {
    @Autowired
    AuthInterceptor authInterceptor;

    @BeforeEach
    void checkResources() {
        ReflectionTestUtils.setField(authInterceptor, "resourceCheck", true);
    }

    @AfterEach
    void stopChecking() {
        // The interceptor is a shared bean, so without this reset other test classes would run
        // with checking on.
        ReflectionTestUtils.setField(authInterceptor, "resourceCheck", false);
    }

    private MockHttpServletResponse get(String url, String token) throws Exception {
        return perform(signed(GET, url, token, null)).getResponse();
    }

    /** Asserts the HTTP status and the envelope's code. */
    private void answers(int status, int code, MockHttpServletResponse response) throws Exception {
        assertEquals(status, response.getStatus());
        assertEquals(code, MAPPER.readTree(response.getContentAsString()).get("code").asInt());
    }

    @Test
    void resourcesAreCheckedByAuthTypeAndRole() throws Exception {
        String s = AuthJobsTest.user(jdbc, "0", "/auth/user_info", "2");
        jdbc.update("INSERT INTO t_sys_resource (resource_id, resource_url, resource_auth_type)"
                + " VALUES (?, '/auth/refresh', '1')", "1" + s);
        try {
            String admin = token();
            // An unknown URL gives 404, not 401, even with checking on.
            answers(404, 404, get("/r/x" + s, admin));
            // Auth type '1' admits the admin, although no role links to this new resource.
            answers(200, 200, get("/auth/refresh", admin));
            // Auth type '2' needs a role linked to the resource, and only the seeded user has one,
            // so the admin gets 401.
            answers(401, AuthJobsTest.code(BaseStatusEnum.UNAUTHORIZED), get("/auth/user_info", admin));
            answers(200, 200, get("/auth/user_info", login("u" + s, "p" + s).at("/data/token").asText()));
        } finally {
            // Done in finally, so a failed assertion does not leave these URLs guarded for later
            // tests.
            jdbc.update("DELETE FROM t_sys_resource WHERE resource_id IN (?, ?)", s, "1" + s);
        }
    }
}
