/*
 * Area error codes 7100 and 7101 with messages; transform wraps one into a ResponseInfo for an
 * error response.
 */
package com.evtatix.biz.sys.area;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 区域相关业务异常枚举
 */
public enum AreaEnumCode {
    // 区域ID不存在
    AREA_ID_NOT_EXISTED(7100, "区域ID不存在"),
    // 关联区域更新失败
    UPDATE_SUB_AREA_ERROR(7101, "关联区域更新失败");

    private final int code;
    private final String msg;
    AreaEnumCode(int code, String msg) {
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
     * A fresh ResponseInfo is built on each call.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
