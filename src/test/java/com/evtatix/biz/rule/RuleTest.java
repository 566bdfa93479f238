/*
 * Covers data rules through the REST helpers and through SysRuleService directly. The tests cover
 * add, read, update, list, soft delete, and the refusal codes. They also check the SQL template
 * stored for each rule type, and how dataRuleScope fills a template's placeholders for the
 * signed-in user. Every rule gets a random code, because a reused code is refused with EXISTED.
 */
package com.evtatix.biz.rule;

import static com.evtatix.biz.rule.RuleConstants.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.http.HttpMethod.*;

import com.evtatix.biz.ApiTest;
import com.evtatix.biz.rule.service.SysRuleService;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RuleTest extends ApiTest {
    @Autowired
    SysRuleService rules;

    /**
     * Produces "r" plus a random UUID, so codes never clash across tests or runs.
     */
    static String code() {
        return "r" + UUID.randomUUID();
    }

    /** Adds a rule of the given code and type (null leaves a field out) and further field pairs. */
    JsonNode add(String code, String type, String... kv) throws Exception {
        Map<String, String> rule = new HashMap<>();
        rule.put("ruleCode", code);
        rule.put("ruleType", type);
        for (int i = 0; i < kv.length; i += 2) {
            rule.put(kv[i], kv[i + 1]);
        }
        // Removing null from the values view drops the first entry holding null, so a null code or
        // type is left out of the request body.
        rule.values().remove(null);
        return call(POST, "/rule/add", rule);
    }

    JsonNode get(String id) throws Exception {
        return call(GET, "/rule/get", null, "ruleId", id).get("data");
    }

    String template(String type, String... kv) throws Exception {
        // Adds a rule with a fresh code, reads it back by its new id, and returns its stored
        // ruleSqlTemplate.
        return get(add(code(), type, kv).at("/data/ruleId").asText()).get("ruleSqlTemplate").asText();
    }

    @Test
    void rulesAreAddedReadUpdatedListedAndDeleted() throws Exception {
        String c = code();
        String id = add(c, "1").at("/data/ruleId").asText();
        assertEquals(c, get(id).get("ruleCode").asText());
        assertEquals("true", call(PUT, "/rule/update", Map.of("ruleId", id, "ruleCode", c, "ruleType", "2"))
                .at("/data/result").asText());
        assertEquals("org_id" + ORG_OWN, get(id).get("ruleSqlTemplate").asText());
        assertEquals(id, call(GET, "/rule/list", null, "ruleCode", c).at("/data/data/0/ruleId").asText());
        assertEquals(1, call(GET, "/rule/datas", null, "ruleCode", c).at("/data/total").asInt());
        String id2 = add(code(), "0").at("/data/ruleId").asText();
        // Both deletes are soft: the rules remain readable by id with status "1".
        call(PUT, "/rule/delete", Map.of("id", id));
        call(PUT, "/rule/batch_delete", Map.of("ids", List.of(id2)));
        assertEquals("1", get(id).get("status").asText());
        assertEquals("1", get(id2).get("status").asText());
    }

    @Test
    void missingFieldsUsedCodesAndTypesWithoutTemplateAreRefused() throws Exception {
        // Each body lacks either ruleCode or ruleType. The request is sent without the call helper
        // so the HTTP status 400 itself can be checked.
        for (String[] rule : new String[][] {{null, "1"}, {code(), null}}) {
            assertEquals(400, perform(signed(POST, "/rule/add", token(),
                    rule[0] == null ? Map.of("ruleType", "1") : Map.of("ruleCode", rule[0]))).getResponse().getStatus());
        }
        String c = code();
        add(c, "1");
        String other = add(code(), "1").at("/data/ruleId").asText();
        // A used code is refused both when adding and when updating a different rule to it.
        assertEquals(RuleEnum.EXISTED.code(), add(c, "1").get("code").asInt());
        assertEquals(RuleEnum.EXISTED.code(), call(PUT, "/rule/update",
                Map.of("ruleId", other, "ruleCode", c, "ruleType", "1")).get("code").asInt());
        // Type 5 has no template. Type 4 without a data code and scope fails, and so does type 99
        // with a code but no operation or scope.
        assertEquals(RuleEnum.PARAM_ERROR.code(), add(code(), "5").get("code").asInt());
        assertEquals(RuleEnum.PARAM_ERROR.code(), add(code(), "4").get("code").asInt());
        assertEquals(RuleEnum.PARAM_ERROR.code(), add(code(), "99", "ruleDataCode", "c").get("code").asInt());
    }

    @Test
    void eachRuleTypeYieldsItsTemplate() throws Exception {
        assertEquals(ALL, template("0"));
        assertEquals("user_id" + USER_OWN, template("1"));
        assertEquals("c" + ORG_OWN, template("2", "ruleDataCode", "c"));
        assertEquals("org_id" + ORG_SUB, template("3"));
        // The scope "a,O'b" is split on commas and each part is quoted, with its inner quote
        // doubled: 'a','O''b'.
        assertEquals("c in ('a','O''b')", template("4", "ruleDataCode", "c", "ruleDataScope", "a,O'b"));
        // Type 6 quotes the org-id placeholder against org_id. Type 7 puts the user-id placeholder
        // unquoted and tests column c.
        assertEquals("FIND_IN_SET ('${org-id}',org_id)", template("6"));
        assertEquals("FIND_IN_SET (${user-id},c)", template("7", "ruleDataCode", "c"));
        assertEquals("c" + ORG_UP, template("8", "ruleDataCode", "c"));
        assertEquals("org_id" + ORG_ALL, template("9"));
        assertEquals("c" + ORG_CUSTOM_PARAM, template("10", "ruleDataCode", "c"));
        assertEquals("c not in ('a','O''b')",
                template("99", "ruleDataCode", "c", "ruleDataOperation", "not in", "ruleDataScope", "a,O'b"));
    }

    @Test
    void ruleScopeFillsTheSignedInUserAndTheIds() throws Exception {
        String own = code(), all = code(), ids = code();
        add(own, "1");
        add(all, "9");
        add(ids, "10");
        // Signs in so dataRuleScope can fill placeholders from that user, whose id and org id are
        // both 1 here.
        signInRequest(token());
        assertEquals(" user_id = '1'", rules.dataRuleScope(own));
        // For type 9, ${parent-ids} becomes "0," and ${org-id} becomes "1". The result has a
        // leading space.
        assertEquals(" org_id" + ORG_ALL.replace("${parent-ids}", "0,").replace("${org-id}", "1"),
                rules.dataRuleScope(all));
        // The id list ["a","b"] is joined into "a,b" and put in place of ${ids}.
        assertEquals(" org_id" + ORG_CUSTOM_PARAM.replace("${ids}", "a,b"), rules.dataRuleScope(ids, List.of("a", "b")));
    }
}
