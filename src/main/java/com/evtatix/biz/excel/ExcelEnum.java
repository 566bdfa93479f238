/*
 * Export error codes 8100 and 8101 with messages, each turned into a ResponseInfo by transform.
 */
package com.evtatix.biz.excel;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

public enum ExcelEnum {
    NOT_FOUND(8100, "导出对象不存在"),
    NO_SUCH_MODEL(8101, "校验字段不存在");
    private final int code;
    private final String msg;

    ExcelEnum(int code, String msg) {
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
     * Builds a new ResponseInfo on each call holding only this constant's code and message.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
