/*
 * Fixed catalogue of the seven user, role and assignment requests covered by the three-admin flow.
 * Each constant holds a URL path, an operation label, a type and a message.
 */
package com.evtatix.biz.sys.sanyuan;

public enum SanYuanReqEnum {

    /**
     * In every constant op and msg hold the same text. The type strings are the three values that
     * SanYuanMsgFormatter and SanYuanOriginalDataHelper switch on.
     */
    USER_ADD("/user/add", "创建新用户", "user", "创建新用户"),
    USER_UPDATE("/user/update", "更新用户", "user", "更新用户"),
    USER_DELETE("/user/delete", "删除用户", "user", "删除用户"),
    ROLE_ADD("/role/add", "创建新角色", "role", "创建新角色"),
    ROLE_UPDATE("/role/update", "更新角色", "role", "更新角色"),
    ROLE_DELETE("/role/delete", "删除角色", "role", "删除角色"),
    /**
     * The assignment request lives under /user/ but carries type "auth", so it is handled by the
     * authorisation branch rather than the user branch.
     */
    AUTH_ADD("/user/assign", "角色授权", "auth", "角色授权");

    private final String url;
    private final String op;
    private final String type;
    private final String msg;

    SanYuanReqEnum(String url, String op, String type, String msg) {
        this.url = url;
        this.op = op;
        this.type = type;
        this.msg = msg;
    }

    public String url() {
        return this.url;
    }

    public String msg() {
        return this.msg;
    }

    public String op() {
        return this.op;
    }

    public String type() {
        return this.type;
    }


}
