/*
 * Holds the job-position error code 7400 and its message, and builds a ResponseInfo carrying both
 * so a caller can return the error as a reply.
 */
package com.evtatix.biz.sys.position;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 岗位相关错误枚举类定义
 * Job Position Enum Code
 */
public enum JobPositionEnum {
    EXISTED(7400, "岗位编码已存在！");

    private final int code;
    private final String msg;

    private JobPositionEnum(int code, String msg) {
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
     * A new ResponseInfo is built on each call.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
