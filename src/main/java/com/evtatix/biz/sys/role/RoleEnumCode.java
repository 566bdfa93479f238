/*
 * Lists role error cases with codes 3000 to 3003 and their messages, and turns any of them into a
 * ResponseInfo for an API reply.
 */
package com.evtatix.biz.sys.role;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 角色相关错误枚举类定义
 * Role Enum Code
 */
public enum RoleEnumCode {
    ROLE_PARAM_IS_NULL(3000, "角色参数为空"),
    ROLE_NAME_ALREADY_EXISTS(3001, "角色名称已存在"),
    ROLE_ID_NONEXISTENT(3002, "角色ID不存在"),
    REQUIRED_ITEMS_MISSING(3003, "角色必填项缺失");

    private final int code;
    private final String msg;

    private RoleEnumCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return code;
    }

    public String msg() {
        return msg;
    }

    /**
     * Builds a fresh ResponseInfo from this constant's code and message; for example
     * ROLE_ID_NONEXISTENT yields code 3002.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
