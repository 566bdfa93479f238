/*
 * Covers posts saved as a batch per department through /post/add. Entries with an id are updated
 * and entries without one are created. The tests cover reading, listing, updating and deleting,
 * and check that a post name already used in the department is refused.
 */
package com.evtatix.biz.sys.post;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.*;

import com.evtatix.biz.ApiTest;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class PostTest extends ApiTest {

    JsonNode add(String dept, Object... posts) throws Exception {
        return call(POST, "/post/add", Map.of("deptId", dept, "tSysPosts", List.of(posts)));
    }

    int count(String url, String dept) throws Exception {
        return call(GET, url, null, "deptId", dept).at("/data/total").asInt();
    }

    @Test
    void postsAreSavedPerDepartmentReadListedAndDeleted() throws Exception {
        String dept = "d" + UUID.randomUUID();
        JsonNode saved = add(dept, Map.of("postName", "a"), Map.of("postName", "b")).get("data");
        String a = saved.at("/0/id").asText(), b = saved.at("/1/id").asText();
        // The saved post carries orgId "1", although the request sent none.
        assertEquals("1", saved.at("/0/orgId").asText());
        // The second save renames a to "a2" and creates c, giving three posts in the department.
        add(dept, Map.of("id", a, "postName", "a2"), Map.of("postName", "c"));
        assertEquals("a2", call(GET, "/post/get", null, "id", a).at("/data/postName").asText());
        assertEquals(3, call(GET, "/post/gainPost", null, "deptId", dept).get("data").size());
        call(PUT, "/post/update", Map.of("id", b, "postName", "b2"));
        JsonNode page = call(GET, "/post/list", null, "deptId", dept, "postName", "b2");
        assertEquals(b, page.at("/data/data/0/id").asText());
        assertEquals(1, page.at("/data/total").asInt());
        assertEquals(3, count("/post/datas", dept));
        call(PUT, "/post/delete", Map.of("id", a));
        call(PUT, "/post/batch_delete", Map.of("ids", List.of(b)));
        // After a and b are deleted, only c is left in the list.
        assertEquals(1, count("/post/list", dept));
    }

    @Test
    void aNameUsedInTheDepartmentIsRefused() throws Exception {
        String dept = "d" + UUID.randomUUID();
        String a = add(dept, Map.of("postName", "a"), Map.of("postName", "b")).at("/data/0/id").asText();
        // A new post named "b", and renaming a to "b", both clash with b. Each answer has code 500
        // and the fixed message.
        for (JsonNode r : List.of(add(dept, Map.of("postName", "b")), add(dept, Map.of("id", a, "postName", "b")))) {
            assertEquals(500, r.get("code").asInt());
            assertEquals("岗位名称不能重复", r.get("msg").asText());
        }
    }
}
