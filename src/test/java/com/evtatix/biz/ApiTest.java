/*
 * Base class for Spring Boot web tests: it builds MockMvc requests with timestamp and MD5 sign
 * headers and an optional bearer token, and parses each JSON response envelope. Subclasses sign in
 * through login or token, call endpoints through call, and seed rows through jdbc. signInRequest
 * binds a token to the thread's request context, and the after-each hook clears it.
 */
package com.evtatix.biz;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** Base of the web tests: signs requests as a client does and signs in as the seeded admin. */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /** A request signed over its JSON body, or over its sorted parameters when body is null. */
    protected static MockHttpServletRequestBuilder signed(HttpMethod method, String url, String token, Object body,
                                                          String... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.request(method, url);
        StringBuilder data = new StringBuilder();
        if (body != null) {
            // A String body is sent as-is, so the signed text is exactly what is sent; any other
            // object is serialized once and used for both.
            String json = body instanceof String ? (String) body : MAPPER.writeValueAsString(body);
            request.contentType(MediaType.APPLICATION_JSON).content(json);
            data.append(json);
        } else {
            Map<String, String> sorted = new TreeMap<>();
            // params alternate name and value; an odd count makes params[i + 1] go out of bounds.
            for (int i = 0; i < params.length; i += 2) {
                request.param(params[i], params[i + 1]);
                sorted.put(params[i], params[i + 1]);
            }
            // The parameters are sorted by name and joined with no separators, so b=2 and a=1 sign
            // as 'a1b2'.
            sorted.forEach((k, v) -> data.append(k).append(v));
        }
        long timestamp = System.currentTimeMillis();
        // The sign is the MD5 hex of the fixed key, then the millisecond timestamp, then the data,
        // so anything added to the request after signing no longer matches.
        request.header("timestamp", timestamp).header("sign",
                DigestUtils.md5Hex(("<SIGN_KEY>" + timestamp + data).getBytes(StandardCharsets.UTF_8)));
        // A null token leaves out the Authorization header, as sign-in needs.
        return token == null ? request : request.header("Authorization", "Bearer " + token);
    }

    protected MvcResult perform(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn();
    }

    /** Performs the request and reads the envelope. */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        // UTF-8 is the fallback used when the response declares no charset.
        return MAPPER.readTree(perform(request).getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JsonNode call(HttpMethod method, String url, Object body, String... params) throws Exception {
        // Signs in as the admin again for every call, which adds one login request each time.
        return call(signed(method, url, token(), body, params));
    }

    protected JsonNode login(String loginName, String password) throws Exception {
        return call(signed(HttpMethod.POST, "/auth/login", null,
                Map.of("loginname", loginName, "password", password)));
    }

    /** Makes the token's user the signed-in user of beans called outside MockMvc, until the test ends. */
    protected static void signInRequest(String token) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("Authorization", "Bearer " + token);
        // The binding is per thread; the reset below removes it so that later tests don't inherit
        // the user.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @AfterEach
    void signOutRequest() {
        RequestContextHolder.resetRequestAttributes();
    }

    /** A token for the seeded admin. */
    protected String token() throws Exception {
        // Gives an empty string if login fails, since at() then yields a missing node.
        return login("admin", "admin123").at("/data/token").asText();
    }
}
