/*
 * Drives the area tree through its REST endpoints and reads columns straight from t_sys_area. Each
 * area stores parent_ids as "0," followed by every ancestor id and a comma. The tests check that
 * adds build this path, that deletes mark a whole subtree, and that moving an area rewrites its
 * descendants' paths. The tag t is used as both name and type, so filters by type count only this
 * test's areas.
 */
package com.evtatix.biz.sys.area;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class AreaApiTest extends ApiTest {
    /**
     * "a" plus eight UUID characters, giving a tag unique to this test instance.
     */
    private final String t = "a" + UUID.randomUUID().toString().substring(0, 8);

    private String add(String parentId) throws Exception {
        return call(POST, "/area/add", Map.of("areaName", t, "areaType", t, "parentId", parentId))
                .at("/data/areaId").asText();
    }

    private String col(String column, String id) {
        // The column name is joined into the SQL text; only fixed names are passed in.
        return jdbc.queryForObject("select " + column + " from t_sys_area where area_id=?", String.class, id);
    }

    @Test
    void areaJobs() throws Exception {
        String root = add("0"), child = add(root);
        // A top-level area gets "0,", and its child appends the root id: "0,<root>,".
        assertEquals("0,", col("parent_ids", root));
        assertEquals("0," + root + ",", col("parent_ids", child));
        assertEquals(root, call(GET, "/area/get", null, "areaId", child).at("/data/parentId").asText());
        // Listing by areaId returns that area's children, here just child, not the area itself.
        JsonNode list = call(GET, "/area/list", null, "areaId", root);
        assertEquals(1, list.at("/data/total").asInt());
        assertEquals(child, list.at("/data/data/0/areaId").asText());
        assertEquals(2, call(GET, "/area/list", null, "areaType", t, "orderBy", "tree_sort desc").at("/data/total").asInt());
        // With limit 1, total still counts both areas while the page holds one.
        JsonNode page = call(GET, "/area/listAreas", null, "areaType", t, "limit", "1");
        assertEquals(2, page.at("/data/total").asInt());
        assertEquals(1, page.at("/data/data").size());
        assertEquals("true", call(PUT, "/area/update", Map.of("areaId", child, "areaName", t + "x"))
                .at("/data/result").asText());
        assertEquals(t + "x", col("area_name", child));
        // Deleting the root also sets status "1" on its child.
        call(PUT, "/area/delete", Map.of("areaId", root));
        assertEquals("1", col("status", root));
        assertEquals("1", col("status", child));
    }

    @Test
    void unknownIdIsRefusedAndAMoveRewritesDescendants() throws Exception {
        // t was never an area id, so the lookup is refused.
        assertEquals(AreaEnumCode.AREA_ID_NOT_EXISTED.code(),
                call(GET, "/area/get", null, "areaId", t).get("code").asInt());
        String a = add("0"), b = add(a), c = add(b), d = add("0");
        // Moving b from a to d rebuilds c's path as well: "0,d,b,".
        call(PUT, "/area/update", Map.of("areaId", b, "parentId", d));
        assertEquals("0," + d + ",", col("parent_ids", b));
        assertEquals("0," + d + "," + b + ",", col("parent_ids", c));
    }
}
