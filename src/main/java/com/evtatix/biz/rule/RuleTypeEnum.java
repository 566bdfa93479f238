/*
 * Lists the data rule types. Each has a string key code and a display label, which key() and
 * value() return.
 */
package com.evtatix.biz.rule;

/**
 * 数据规则类型
 */
public enum RuleTypeEnum {
    ALL("0", "全部数据"),
    OWN("1", "本人"),
    OWN_ORG("2", "本部门"),
    SUB_ORG("3", "本下级"),
    CUSTOM_ORG("4", "自定义部门"),
    GROUP("5", "工作组"),
    GROUP_DATA("6", "指定部门数据字段"),
    USER_DATA("7", "指定用户数据字段"),
    GROUP_UP("8", "本上级"),
    GROUP_ALL("9", "全路径"),
    /**
     * Keys are strings, so "10" and "99" must be compared as text, not as numbers.
     */
    GROUP_CUSTOM_PARAM("10", "部门自定义传参"),
    CUSTOM("99", "自定义");
    private final String key;
    private final String value;

    RuleTypeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }
}
