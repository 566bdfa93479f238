/*
 * Rule error codes 7300 and 7301 with messages, each convertible to a ResponseInfo.
 */
package com.evtatix.biz.rule;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 数据规则相关业务异常枚举
 */
public enum RuleEnum {
    // 规则编码已经存在
    EXISTED(7300, "规则编码已经存在"),
    // 规则参数错误（无法生成sql模板）
    PARAM_ERROR(7301, "规则参数错误");

    private final int code;
    private final String msg;
    RuleEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return this.code;
    }
    public String msg() {
        return this.msg;
    }
    /**
     * Creates a new ResponseInfo on each call holding just this constant's code and message.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
