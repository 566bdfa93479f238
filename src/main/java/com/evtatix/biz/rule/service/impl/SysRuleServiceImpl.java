/*
 * Builds row-level data-scope SQL fragments from rules and fills them in at query time.
 * generateSqlTemplate turns a rule's type, column, operator and scope into a WHERE-clause
 * template, sets it on the rule and returns it. The template can hold the placeholders ${user-id},
 * ${org-id}, ${parent-ids} and ${ids}. dataRuleScope loads a rule by code, skipping rows with
 * status "1". It then replaces the placeholders with values of the logged-in user from
 * ContextUtils, or with an ID list from the caller, and returns the fragment with a leading space.
 * When no rule or template applies, both lookups return "".
 */
package com.evtatix.biz.rule.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.evtatix.biz.rule.RuleTypeEnum;
import com.evtatix.biz.rule.dao.SysRuleDao;
import com.evtatix.biz.rule.model.domain.SysRule;
import com.evtatix.biz.rule.service.SysRuleService;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.context.ContextUtils;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 数据规则 服务实现类
 * </p>
 *
 */
@Service
public class SysRuleServiceImpl extends SuperServiceImpl<SysRuleDao, SysRule> implements SysRuleService {

    private static final Logger log = LoggerFactory.getLogger(SysRuleServiceImpl.class);

    @Autowired(required = false)
    private SysRuleDao sysRuleDao;

    @Autowired
    private SysUserService sysUserService;

    /**
     * Only the user, org and parent placeholders are replaced here, and ${ids} is left as it is.
     * The result is "" when ruleCode is empty, when no matching rule exists, or when its template
     * is empty (that case is logged). Example: the template "user_id = ${user-id}" for login user
     * u1 gives " user_id = 'u1'".
     */
    @Override
    public String dataRuleScope(String ruleCode) {
        String sqlTemplate = "";
        if (StringHelper.isNotEmpty(ruleCode)) {
            // A rule whose status is "1" counts as absent, so its code resolves to "".
            SysRule sysRule = this.getOne(new QueryWrapper<SysRule>().eq("rule_code", ruleCode).ne("status", "1"));
            if (ObjectHelper.isNotEmpty(sysRule)) {
                sqlTemplate = sysRule.getRuleSqlTemplate();
                if (StringHelper.isNotEmpty(sqlTemplate)) {
                    if (sqlTemplate.contains("${user-id}")) {
                        // getUserId adds the quotes itself, so templates write ${user-id} without
                        // quotes.
                        sqlTemplate = sqlTemplate.replace("${user-id}", getUserId());
                    }
                    if (sqlTemplate.contains("${org-id}")) {
                        // The org id goes in unquoted, so templates wrap it as '${org-id}'. If the
                        // org cannot be read, the placeholder becomes an empty string.
                        sqlTemplate = sqlTemplate.replace("${org-id}", getUserOrgId());
                    }
                    if (sqlTemplate.contains("${parent-ids}")) {
                        // The login user's parent ids go in as they are. The GROUP_UP and
                        // GROUP_ALL templates use them inside find_in_set.
                        sqlTemplate = sqlTemplate.replace("${parent-ids}", ContextUtils.getLoginUser().getParentIds());
                    }
                    // The leading space lets a caller append the fragment straight after existing
                    // SQL text without the words running together.
                    sqlTemplate = " " + sqlTemplate;
                } else {
                    log.error("SqlTemplate is Empty : " + ruleCode);
                }
            }
        }
        return sqlTemplate;
    }

    /**
     * Only ${ids} is replaced, so a rule used here must rely on that placeholder alone, as
     * GROUP_CUSTOM_PARAM does. A null or empty idList returns "" without a lookup. Example:
     * ["3","7"] turns find_in_set(org.parent_id,'${ids}') into find_in_set(org.parent_id,'3,7').
     */
    @Override
    public String dataRuleScope(String ruleCode, List<String> idList) {
        String sqlTemplate = "";
        if (StringHelper.isNotEmpty(ruleCode) && !CollectionUtils.isEmpty(idList)) {
            SysRule sysRule = this.getOne(new QueryWrapper<SysRule>().eq("rule_code", ruleCode).ne("status", "1"));
            if (ObjectHelper.isNotEmpty(sysRule)) {
                sqlTemplate = sysRule.getRuleSqlTemplate();
                if (StringHelper.isNotEmpty(sqlTemplate)) {
                    if (sqlTemplate.contains("${ids}")) {
                        // find_in_set 需要逗号分隔的ID列表
                        sqlTemplate = sqlTemplate.replace("${ids}",
                                idList.stream().collect(Collectors.joining(",")));
                    }
                    sqlTemplate = " " + sqlTemplate;
                } else {
                    log.error("SqlTemplate is Empty : " + ruleCode);
                }
            }
        }
        return sqlTemplate;
    }

    /**
     * Changes the given rule in place and returns the same instance; nothing is saved here. The
     * template is left unchanged when the rule or its type is empty, when the column name fails
     * the pattern, or when no type branch matches. When ruleDataCode is empty, the column defaults
     * to user_id or org_id depending on the type.
     */
    @Override
    public SysRule generateSqlTemplate(SysRule sysRule) {
        // 规则字段会直接拼入SQL，只接受由字母、数字、下划线和点组成的列名
        if (ObjectHelper.isNotEmpty(sysRule) && StringHelper.isNotEmpty(sysRule.getRuleType())
                && (StringHelper.isEmpty(sysRule.getRuleDataCode()) || sysRule.getRuleDataCode().matches("[\\w.]+"))) {
            if (RuleTypeEnum.ALL.key().equals(sysRule.getRuleType())) {
                // ALL uses a condition that is always true, so no rows are filtered out.
                sysRule.setRuleSqlTemplate(" 1=1 ");
            } else if (RuleTypeEnum.OWN.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "user_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // Example: with an empty column this gives "user_id = ${user-id}".
                sysRule.setRuleSqlTemplate(ruleDataCode + " = ${user-id}");
            } else if (RuleTypeEnum.OWN_ORG.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "org_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // The quotes are written here because getUserOrgId returns the org id without
                // quotes.
                sysRule.setRuleSqlTemplate(ruleDataCode + " = '${org-id}'");
            } else if (RuleTypeEnum.SUB_ORG.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "org_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // SUB_ORG matches the user's own org and any org whose parent_ids contains
                // ",<org>,". The commas around the id stop org 1 from matching a path that holds
                // ,11,.
                sysRule.setRuleSqlTemplate(ruleDataCode + " in (select org.org_id from "
                        + "t_sys_org org where org.parent_ids like '%,${org-id},%' or org.org_id = '${org-id}')");
            } else if (RuleTypeEnum.CUSTOM_ORG.key().equals(sysRule.getRuleType())) {
                // CUSTOM_ORG with an empty scope sets no template.
                if (StringHelper.isNotEmpty(sysRule.getRuleDataScope())) {
                    String ruleDataCode = "org_id";
                    if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                        ruleDataCode = sysRule.getRuleDataCode();
                    // Each value is quoted and any single quote inside it is doubled. Example:
                    // "a,b'c" gives 'a','b''c', so the template is "org_id in ('a','b''c')".
                    String dataScope = Arrays.asList(sysRule.getRuleDataScope().split(",")).stream()
                            .map(n -> "'" + n.replace("'", "''") + "'").collect(Collectors.joining(","));
                    sysRule.setRuleSqlTemplate(ruleDataCode + " in (" + dataScope + ")");
                }
            } else if (RuleTypeEnum.CUSTOM.key().equals(sysRule.getRuleType())) {
                // CUSTOM needs a column, an operator and a scope. The operator must be one of =,
                // !=, <>, <, >, <=, >=, in, like, not in or not like, in any case. Otherwise the
                // template stays as it was. The operator is trimmed only for this check and is
                // appended untrimmed.
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()) && StringHelper
                        .isNotEmpty(sysRule.getRuleDataOperation()) && StringHelper
                        .isNotEmpty(sysRule.getRuleDataScope())
                        && sysRule.getRuleDataOperation().trim().matches("(?i)=|!=|<>|[<>]=?|(not\\s+)?(in|like)")) {
                    // 字段与条件已限定，数据范围的单引号转义后拼入SQL
                    String dataScope = Arrays.asList(sysRule.getRuleDataScope().split(",")).stream()
                            .map(n -> "'" + n.replace("'", "''") + "'").collect(Collectors.joining(","));
                    StringBuilder sb = new StringBuilder();
                    // The value list always goes in parentheses, whatever the operator. Example:
                    // column "age", operator ">=" and scope "18" give "age >= ('18')".
                    sb.append(sysRule.getRuleDataCode()).append(" ").append(sysRule.getRuleDataOperation()).append(" (")
                            .append(dataScope).append(")");
                    sysRule.setRuleSqlTemplate(sb.toString());
                }
            } else if (RuleTypeEnum.GROUP_DATA.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "org_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // GROUP_DATA expects the column to hold a comma list of org ids, and matches rows
                // whose list contains the user's org.
                sysRule.setRuleSqlTemplate("FIND_IN_SET ('${org-id}'," + ruleDataCode + ")");
            } else if (RuleTypeEnum.USER_DATA.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "user_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // ${user-id} has no quotes here because getUserId adds them.
                sysRule.setRuleSqlTemplate("FIND_IN_SET (${user-id}," + ruleDataCode + ")");
            } else if (RuleTypeEnum.USER_DATA.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "user_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                sysRule.setRuleSqlTemplate("FIND_IN_SET (${user-id}," + ruleDataCode + ")");
            } else if (RuleTypeEnum.GROUP_UP.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "org_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // GROUP_UP matches the user's own org plus every id in the login user's parent-ids
                // list.
                sysRule.setRuleSqlTemplate(ruleDataCode + " in ("
                        + "select org.org_id from "
                        + "t_sys_org org where find_in_set(org.org_id,'${parent-ids}') or org.org_id = '${org-id}')");
            } else if (RuleTypeEnum.GROUP_ALL.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "org_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // GROUP_ALL combines the parent-ids list, every org below the user's org by path,
                // and the user's own org.
                sysRule.setRuleSqlTemplate(ruleDataCode + " in ("
                        + "select org.org_id from "
                        + "t_sys_org org where find_in_set(org.org_id,'${parent-ids}') or org.parent_ids like '%,${org-id},%' or org.org_id = '${org-id}')");
            } else if (RuleTypeEnum.GROUP_CUSTOM_PARAM.key().equals(sysRule.getRuleType())) {
                String ruleDataCode = "org_id";
                if (StringHelper.isNotEmpty(sysRule.getRuleDataCode()))
                    ruleDataCode = sysRule.getRuleDataCode();
                // GROUP_CUSTOM_PARAM matches the orgs listed in ${ids} and their direct children.
                // It is meant to be resolved by the two-argument dataRuleScope.
                sysRule.setRuleSqlTemplate(ruleDataCode + " in ("
                        + "select org.org_id from "
                        + "t_sys_org org where find_in_set(org.parent_id,'${ids}') or find_in_set(org.org_id,'${ids}'))");
            }
        }
        return sysRule;
    }

    /**
     * Wraps the login user id in single quotes, for example u1 becomes 'u1'.
     */
    private String getUserId() {
        String userId = ContextUtils.getLoginUserId();
        return "'" + userId + "'";
    }

    /**
     * Any exception while reading the login user's org is printed and treated as no org. The
     * method then returns "", so the replacement still goes ahead.
     */
    private String getUserOrgId() {
        String orgId = null;
        try {
            orgId = ContextUtils.getLoginUser().getOrgId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orgId == null ? "" : orgId;
    }
}
