/*
 * Holds SQL condition fragments for data-permission rules, meant to follow a column name. Their
 * ${...} placeholders are replaced with a user id, org id, ancestor id list or a custom id list.
 * The token constants at the end match the placeholder text exactly.
 */
package com.evtatix.biz.rule;

/**
 * 数据规则SQL片段及占位符
 */
public interface RuleConstants {
    /**
     * 全部数据
     */
    public static final String ALL = " 1=1 ";
    /**
     * 本人
     */
    public static final String USER_OWN = " = ${user-id}";
    /**
     * 本部门
     */
    public static final String ORG_OWN = " = '${org-id}'";
    /**
     * 本下级
     */
    public static final String ORG_SUB = " in (select org.org_id from t_sys_org org where org.parent_ids like '%,${org-id},%' or org.org_id = '${org-id}')";
    /**
     * 本上级
     */
    public static final String ORG_UP = " in (select org.org_id from t_sys_org org where find_in_set(org.org_id,'${parent-ids}') or org.org_id = '${org-id}')";

    /**
     * 全部，包含 上级+本级+下级
     */
    public static final String ORG_ALL = " in (select org.org_id from t_sys_org org where find_in_set(org.org_id,'${parent-ids}') or org.parent_ids like '%,${org-id},%' or org.org_id = '${org-id}')";

    /**
     * 自定义参数，用于指定某部门，
     * 例如指定 001 和002 两个部门，标记为 ids，该字段的值为 ',001,002,'
     */
    public static final String ORG_CUSTOM_PARAM = " in (select org.org_id from t_sys_org org where find_in_set(org.parent_id,'${ids}') or find_in_set(org.org_id,'${ids}'))";


    public static final String RULE_USER_DEFAULT = "user_id";
    public static final String RULE_ORG_DEFAULT = "org_id";

    /**
     * Replacing one of these tokens fills every place it occurs in a fragment, such as both
     * ${org-id} spots in ORG_SUB.
     */
    public static final String RULE_USER_MARK = "${user-id}";
    public static final String RULE_ORG_MARK = "${org-id}";
    public static final String RULE_ORG_PATH_MARK = "${parent-ids}";
    public static final String RULE_ORG_CUSTOM_PARAM_MARK = "${ids}";
    public static final String SPACE = " ";
}
