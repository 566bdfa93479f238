/*
 * Fixed login error codes with their messages, each turned into a ResponseInfo by transform for an
 * error response.
 */
package com.evtatix.biz.auth;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

public enum AuthEnumCode {
    /**
     * USERNAME and PASSWORD carry the same message, so a client cannot tell which of the two was
     * wrong.
     */
    USERNAME(8000, "用户名或密码错误"),
    PASSWORD(8001, "用户名或密码错误"),
    STATUS(8002, "用户状态异常");
    private final int code;
    private final String msg;

    AuthEnumCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return code;
    }

    public String msg() {
        return msg;
    }

    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
