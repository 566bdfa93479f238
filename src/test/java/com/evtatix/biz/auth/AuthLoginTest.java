/*
 * Checks that the seeded admin signs in with code 200 and a non-empty token, while a wrong
 * password for the same name gets the PASSWORD code.
 */
package com.evtatix.biz.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

class AuthLoginTest extends ApiTest {

    @Test
    void adminSignsInAndAWrongPasswordIsRefused() throws Exception {
        JsonNode ok = login("admin", "admin123");
        assertEquals(200, ok.get("code").asInt());
        assertFalse(ok.at("/data/token").asText().isEmpty());
        assertEquals(AuthEnumCode.PASSWORD.code(), login("admin", "wrong").get("code").asInt());
    }
}
