/*
 * Data-permission error codes 7200 and 7201, for missing required items and an unknown resource
 * id; transform makes a ResponseInfo.
 */
package com.evtatix.biz.sys.datascope;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 数据权限相关业务异常枚举
 */
public enum DataScopeEnumCode {
    // 数据权限必填项缺失
    REQUIRED_ITEMS_MISSING(7200, "数据权限必填项缺失"),
    // 资源ID不存在
    RESOURCE_ID_NONEXISTENT(7201, "资源ID不存在");

    private final int code;
    private final String msg;
    DataScopeEnumCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return this.code;
    }
    public String msg() {
        return this.msg;
    }
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
