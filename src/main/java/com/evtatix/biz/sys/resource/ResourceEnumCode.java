/*
 * Defines menu resource error cases, each pairing a numeric code with a message, and converts any
 * of them into a ResponseInfo.
 */
package com.evtatix.biz.sys.resource;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

/**
 * 菜单资源相关错误枚举类定义
 * Resource Enum Code
 */
public enum ResourceEnumCode {
    EXISTED(4000, "该资源类型下的URL已经存在"),
    MISS_REQUIRED(4001, "菜单资源必填项缺失"),
    FORMAT_MISTAKE(4002, "菜单资源输入值格式错误"),
    PERMISSION_EXISTED(4004, "权限标识重复"),
    /**
     * Codes are not in declaration order (4003 follows 4004), so ordinal() does not match code().
     */
    RESOURCE_ID_NOT_EXISTED(4003, "菜单资源ID不存在"),
    ROUTE_MAPPING_EXISTED(4005, "路由映射名称重复");

    private final int code;
    private final String msg;

    private ResourceEnumCode(int code, String msg) {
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
     * Builds a new ResponseInfo on each call from this constant's code and message.
     */
    public ResponseInfo transform() {
        return ResponseInfo.builder().code(this.code()).msg(this.msg()).build();
    }
}
