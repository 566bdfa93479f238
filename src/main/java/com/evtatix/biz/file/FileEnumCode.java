/*
 * Lists file-handling result codes, each pairing an integer code with a display message, and turns
 * any of them into a ResponseInfo.
 */
package com.evtatix.biz.file;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

public enum FileEnumCode {
    NOT_FOUND(0, "文件传输失败"),
    TYPE_CHECK_FAILD(1, "类型判断失败"),
    IO_FAILD(2, "文件读写失败"),
    LOCAL_FILE_NOT_EXISTED(3, "文件不存在"),
    AREA_ID_NOT_EXISTED(6003,"机构ID不存在"),
    UPDATE_SUB_AREA_ERROR(6004,"关联区域更新失败"),
    FILE_PARAM_MISSING(6005, "文件上传参数缺失"),
    FILE_BIZ_SAVE_FAILED(6006, "文件关联保存失败");
    private final int code;
    private final String msg;

    FileEnumCode(int code, String msg) {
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
     * Builds a new ResponseInfo on every call from this constant's code and message; for example,
     * IO_FAILD gives code 2 with its message.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
