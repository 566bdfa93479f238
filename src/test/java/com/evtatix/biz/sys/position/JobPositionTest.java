/*
 * Covers job positions over REST: add, read, update, list, count, and single and batch delete.
 * Deleting marks a position with status "1" and removes its t_sys_user_position links. A missing
 * code gets HTTP 400, and a code already in use is refused with EXISTED on add and on update.
 */
package com.evtatix.biz.sys.position;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.*;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class JobPositionTest extends ApiTest {
    static final String U = "/job/position/";

    JsonNode add(String code) throws Exception {
        return call(POST, U + "add", Map.of("positionCode", code, "positionName", "n"));
    }

    /**
     * sql is a table plus a condition ending in a column; " in (?,?)" is appended to match the two
     * ids.
     */
    int count(String sql, String a, String b) {
        return jdbc.queryForObject("select count(*) from " + sql + " in (?,?)", Integer.class, a, b);
    }

    @Test
    void positionsAreAddedReadUpdatedListedAndDeleted() throws Exception {
        String code = "p" + UUID.randomUUID();
        String id = add(code).at("/data/positionId").asText();
        assertEquals(code, call(GET, U + "get", null, "positionId", id).at("/data/positionCode").asText());
        assertEquals("true", call(PUT, U + "update", Map.of("positionId", id, "positionCode", code,
                "positionName", "m")).at("/data/result").asText());
        JsonNode page = call(GET, U + "list", null, "positionCode", code, "limit", "5");
        assertEquals(1, page.at("/data/total").asInt());
        assertEquals("m", page.at("/data/data/0/positionName").asText());
        assertEquals(1, call(GET, U + "datas", null, "positionCode", code).at("/data/total").asInt());
        String id2 = add(code + "2").at("/data/positionId").asText();
        // Links a user row, keyed by the code, to both positions, so the deletes can be seen to
        // clear the links.
        jdbc.update("insert into t_sys_user_position values (?, ?), (?, ?)", code, id, code, id2);
        call(PUT, U + "delete", Map.of("id", id));
        call(PUT, U + "batch_delete", Map.of("ids", List.of(id2)));
        assertEquals(2, count("t_sys_job_position where status = '1' and position_id", id, id2));
        assertEquals(0, count("t_sys_user_position where position_id", id, id2));
    }

    @Test
    void aMissingOrUsedCodeIsRefused() throws Exception {
        // Sent without the call helper so the HTTP status 400 for a missing positionCode can be
        // read.
        assertEquals(400, perform(signed(POST, U + "add", token(), Map.of("positionName", "n")))
                .getResponse().getStatus());
        String code = "p" + UUID.randomUUID();
        add(code);
        String other = add(code + "2").at("/data/positionId").asText();
        assertEquals(JobPositionEnum.EXISTED.code(), add(code).get("code").asInt());
        // Updating another position to the used code is refused too.
        assertEquals(JobPositionEnum.EXISTED.code(),
                call(PUT, U + "update", Map.of("positionId", other, "positionCode", code)).get("code").asInt());
    }
}
