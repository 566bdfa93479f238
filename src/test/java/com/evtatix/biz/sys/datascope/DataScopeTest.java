/*
 * Covers data scopes keyed by resourceId over REST. Update writes to an existing scope, and for an
 * unknown resourceId it creates one. A get without resourceId is refused with
 * RESOURCE_ID_NONEXISTENT.
 */
package com.evtatix.biz.sys.datascope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.*;

import com.evtatix.biz.ApiTest;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class DataScopeTest extends ApiTest {

    String ctrlData(String resourceId) throws Exception {
        return call(GET, "/dataScope/get", null, "resourceId", resourceId).at("/data/ctrlData").asText();
    }

    @Test
    void dataScopesAreAddedReadAndUpdatedOrCreated() throws Exception {
        String r = "r" + UUID.randomUUID(), s = "s" + UUID.randomUUID();
        call(POST, "/dataScope/add", Map.of("resourceId", r, "ctrlData", "1"));
        assertEquals("1", ctrlData(r));
        call(PUT, "/dataScope/update", Map.of("resourceId", r, "ctrlData", "2"));
        assertEquals("2", ctrlData(r));
        // s was never added, so this update must create the scope.
        call(PUT, "/dataScope/update", Map.of("resourceId", s, "ctrlData", "3"));
        assertEquals("3", ctrlData(s));
        // findValuesAsText collects every "tpyeId" value anywhere under data, spelled as the
        // response gives it, and all three values written above must appear.
        assertTrue(call(GET, "/dataScope/show", null).get("data").findValuesAsText("tpyeId")
                .containsAll(List.of("1", "2", "3")));
    }

    @Test
    void getWithoutResourceIdIsRefused() throws Exception {
        assertEquals(DataScopeEnumCode.RESOURCE_ID_NONEXISTENT.code(),
                call(GET, "/dataScope/get", null).get("code").asInt());
    }
}
