/*
 * Gives the two SanYuan interception outcomes, an unexpected user (7500) and an operation
 * submitted for review (7501), as codes and messages that transform turns into a ResponseInfo for
 * the reply.
 */
package com.evtatix.biz.sys.sanyuan;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 三员管理拦截状态枚举类定义
 * SanYuan Status Enum
 */
public enum SanYuanStatusEnum {
    UNEXPECTED_USER(7500, "非法用户"),
    SUBMITTED(7501, "三员管理操作已提交，等待审核");

    private final int code;
    private final String msg;

    private SanYuanStatusEnum(int code, String msg) {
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
