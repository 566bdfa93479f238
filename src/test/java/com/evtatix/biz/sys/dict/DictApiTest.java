/*
 * Covers dictionary types and their items over REST, along with the in-memory dictionary cache and
 * the business dictionary query. Items form trees with a parent_ids path. Deleting a type or an
 * item soft-deletes it together with its items or sub-items. Moving an item rewrites the paths
 * below it. The tag t is a random type name, so list and cache lookups by type see only this
 * test's data.
 */
package com.evtatix.biz.sys.dict;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.http.HttpMethod.GET;
import static org.springframework.http.HttpMethod.POST;
import static org.springframework.http.HttpMethod.PUT;

import com.evtatix.biz.ApiTest;
import com.evtatix.biz.sys.dict.data.model.dto.SysDicDTO;
import com.evtatix.biz.sys.dict.data.service.SysDictDataService;
import com.evtatix.biz.util.CacheDicUtils;
import com.fasterxml.jackson.databind.JsonNode;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DictApiTest extends ApiTest {
    private final String t = "d" + UUID.randomUUID().toString().substring(0, 8);

    @Autowired
    private SysDictDataService dataService;

    /**
     * Uses the name as both dictName and dictType and marks the type with isSys "1".
     * Business-dictionary membership depends on that flag.
     */
    private String type(String name, String cascaded) throws Exception {
        return call(POST, "/dict/type/add", Map.of("dictName", name, "dictType", name, "cascaded", cascaded,
                "isSys", "1")).at("/data/dictId").asText();
    }

    /**
     * Each item's value is "v" plus its key, so key "a" stores "va".
     */
    private String item(String dictId, String key, String parentId, int sort) throws Exception {
        return call(POST, "/dict/data/add", Map.of("dictId", dictId, "dictKey", key, "dictValue", "v" + key,
                "parentId", parentId, "treeSort", sort)).at("/data/dictDataId").asText();
    }

    private String col(String table, String column, String id) {
        // The table suffix picks the id column: "type" uses dict_id, and "data" uses dict_data_id.
        return jdbc.queryForObject("select " + column + " from t_sys_dict_" + table + " where "
                + ("type".equals(table) ? "dict_id" : "dict_data_id") + "=?", String.class, id);
    }

    private int code(JsonNode answer) {
        return answer.get("code").asInt();
    }

    @Test
    void dictTypeJobs() throws Exception {
        // The blank cascaded value of type id is read back below as "0".
        String id = type(t, ""), a = type(t + "a", "1"), b = type(t + "b", "1");
        String x = item(id, "k", "0", 1), y = item(a, "k", "0", 1), z = item(b, "k", "0", 1);
        assertEquals("0", call(GET, "/dict/type/get", null, "dictId", id).at("/data/cascaded").asText());
        // Filtering by dictType t counts t, t+"a" and t+"b", so the filter matches more than exact
        // names. limit 2 caps the page while total stays 3.
        JsonNode page = call(GET, "/dict/type/list", null, "dictType", t, "limit", "2");
        assertEquals(3, page.at("/data/total").asInt());
        assertEquals(2, page.at("/data/data").size());
        call(PUT, "/dict/type/update", Map.of("dictId", id, "dictName", t + "n", "dictType", t));
        assertEquals(t + "n", col("type", "dict_name", id));
        // Single and batch type deletes mark the types and all their items with status "1".
        call(PUT, "/dict/type/delete", Map.of("dictId", id));
        call(PUT, "/dict/type/batch_delete", Map.of("dictIds", List.of(a, b)));
        for (String type : List.of(id, a, b)) {
            assertEquals("1", col("type", "status", type));
        }
        for (String data : List.of(x, y, z)) {
            assertEquals("1", col("data", "status", data));
        }
    }

    @Test
    void dictTypeErrors() throws Exception {
        String id = type(t, "0");
        type(t + "o", "0");
        // Reusing either the name or the type of an existing dictionary is refused, on add and on
        // update.
        assertEquals(DictEnumCode.EXISTED.code(), code(call(POST, "/dict/type/add",
                Map.of("dictName", t, "dictType", t + "n"))));
        assertEquals(DictEnumCode.EXISTED.code(), code(call(POST, "/dict/type/add",
                Map.of("dictName", t + "n", "dictType", t))));
        assertEquals(DictEnumCode.EXISTED.code(), code(call(PUT, "/dict/type/update",
                Map.of("dictId", id, "dictName", t + "o", "dictType", t))));
        // t is a type name, not an id, so getting by it fails.
        assertEquals(DictEnumCode.UN_DICT_TYPE.code(), code(call(GET, "/dict/type/get", null, "dictId", t)));
    }

    @Test
    void dictDataJobs() throws Exception {
        String id = type(t, "1");
        // a has treeSort 2 and b has 1. c sits under a and d under b.
        String a = item(id, "a", "0", 2), b = item(id, "b", "0", 1), c = item(id, "c", a, 3), d = item(id, "d", b, 3);
        // CACHE is a private static map from type to key-to-value. It is read by reflection to
        // show that adding an item filled it.
        Field cache = CacheDicUtils.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        assertEquals("va", ((Map<?, Map<?, ?>>) cache.get(null)).get(t).get("a"));
        call(PUT, "/dict/data/update", Map.of("dictDataId", a, "dictId", id, "dictKey", "a", "dictValue", "new"));
        assertEquals("new", call(GET, "/dict/data/get", null, "dictDataId", a).at("/data/dictValue").asText());
        // An item can also be fetched by dictId and key instead of its id.
        assertEquals(b, call(GET, "/dict/data/get", null, "dictId", id, "dictKey", "b").at("/data/dictDataId").asText());
        // The lookup by type name and key finds c, even though it is a sub-item.
        assertEquals(c, call(GET, "/dict/data/getDictType", null, "dictType", t, "dictKey", "c")
                .at("/data/dictDataId").asText());
        // Listing by dictId counts all four items, sub-items included.
        assertEquals(4, call(GET, "/dict/data/list", null, "dictId", id).at("/data/total").asInt());
        // sub_list returns only direct children of a, which is just c.
        JsonNode sub = call(GET, "/dict/data/sub_list", null, "dictId", id, "dictDataId", a);
        assertEquals(1, sub.at("/data/total").asInt());
        assertEquals(c, sub.at("/data/data/0/dictDataId").asText());
        JsonNode byType = call(GET, "/dict/data/list_by_type", null, "dictType", t);
        assertEquals("1", byType.at("/data/cascaded").asText());
        // list_by_type orders by treeSort, so b (1) comes before a (2).
        assertEquals(b, byType.at("/data/data/0/dictDataId").asText());
        assertEquals(a, byType.at("/data/data/1/dictDataId").asText());
        // Deleting a and b also sets status "1" on their sub-items c and d.
        call(PUT, "/dict/data/delete", Map.of("dictDataId", a));
        call(PUT, "/dict/data/batch_delete", Map.of("dictDataIds", List.of(b)));
        for (String data : List.of(a, b, c, d)) {
            assertEquals("1", col("data", "status", data));
        }
    }

    @Test
    void dictDataErrors() throws Exception {
        String id = type(t, "0");
        item(id, "k", "0", 1);
        // Without dictId an add is refused as UN_DICT_TYPE, and a key already in the type as
        // DICT_DATA_EXISTED.
        assertEquals(DictEnumCode.UN_DICT_TYPE.code(), code(call(POST, "/dict/data/add", Map.of("dictKey", "k"))));
        assertEquals(DictEnumCode.DICT_DATA_EXISTED.code(), code(call(POST, "/dict/data/add",
                Map.of("dictId", id, "dictKey", "k"))));
        assertEquals(DictEnumCode.UN_DICT_TYPE.code(), code(call(GET, "/dict/data/list", null)));
        // These two refusals are told apart by message, not by code.
        assertEquals(DictEnumCode.UN_DICT_TYPE_PARAM.msg(),
                call(GET, "/dict/data/list_by_type", null).get("msg").asText());
        assertEquals(DictEnumCode.UN_DICT_TYPE.msg(),
                call(GET, "/dict/data/list_by_type", null, "dictType", t + "x").get("msg").asText());
    }

    @Test
    void movingAnItemRewritesItsAndItsSubItemsParentIds() throws Exception {
        String id = type(t, "0");
        // p and q are top-level, x sits under p, and y under x.
        String p = item(id, "p", "0", 1), q = item(id, "q", "0", 1), x = item(id, "x", p, 1), y = item(id, "y", x, 1);
        // Moving x under q rewrites x's path and y's path, which ends in x.
        call(PUT, "/dict/data/update", Map.of("dictDataId", x, "dictId", id, "dictKey", "x", "parentId", q));
        assertEquals("0," + q + ",", col("data", "parent_ids", x));
        assertEquals("0," + q + "," + x + ",", col("data", "parent_ids", y));
        // Repeating the same move leaves y's path unchanged rather than adding segments.
        call(PUT, "/dict/data/update", Map.of("dictDataId", x, "dictId", id, "dictKey", "x", "parentId", q));
        assertEquals("0," + q + "," + x + ",", col("data", "parent_ids", y));
    }

    @Test
    void businessDictionaryHoldsTheSystemTypesItems() throws Exception {
        // selectBusinessDic should hold only live items of isSys "1" types. The deleted item g and
        // the item of the isSys "0" type are both left out.
        String id = type(t, "0");
        item(id, "k", "0", 1);
        call(PUT, "/dict/data/delete", Map.of("dictDataId", item(id, "g", "0", 1)));
        item(call(POST, "/dict/type/add", Map.of("dictName", t + "o", "dictType", t + "o", "isSys", "0"))
                .at("/data/dictId").asText(), "k", "0", 1);
        List<SysDicDTO> dic = dataService.selectBusinessDic();
        assertTrue(dic.contains(new SysDicDTO(t, "k", "vk")));
        assertFalse(dic.contains(new SysDicDTO(t + "o", "k", "vk")));
        assertFalse(dic.contains(new SysDicDTO(t, "g", "vg")));
    }
}
