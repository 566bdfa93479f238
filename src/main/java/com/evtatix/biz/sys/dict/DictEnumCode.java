/*
 * Defines the dictionary error cases, each pairing a fixed numeric code (5000 to 5007) with its
 * message, and turns a chosen case into a response object through transform.
 */
package com.evtatix.biz.sys.dict;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 字典相关业务异常枚举
 */
public enum DictEnumCode {
    // 字典名称或字典编码已经存在
    EXISTED(5000, "字典名称或字典编码已经存在"),
    // 字典必填项缺失
    MISS_REQUIRED(5001, "字典必填项缺失"),
    // 字典值格式错误
    FORMAT_MISTAKE(5002, "字典值格式错误"),
    // 字典ID不存在
    UN_DICT_TYPE(5003, "字典id不存在"),

    /**
     * Dictionary item already exists.
     */
    DICT_DATA_EXISTED(5004, "字典项已经存在"),

    /**
     * Dictionary data ID does not exist.
     */
    UN_DICT_DATA(5005, "字典数据ID不存在"),

    // 关联字典更新失败
    UPDATE_SUB_DICT_TYPE_ERROR(5006, "关联字典更新失败"),
    // 字典参数不存在
    UN_DICT_TYPE_PARAM(5007, "字典参数不存在");

    private final int code;
    private final String msg;
    DictEnumCode(int code, String msg) {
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
     * Copies this case's code and message into a new ResponseInfo, so EXISTED yields code 5000.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
