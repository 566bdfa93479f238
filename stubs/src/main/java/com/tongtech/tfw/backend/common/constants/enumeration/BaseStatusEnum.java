/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.constants.enumeration;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

public enum BaseStatusEnum {
    TOKEN_INVALID(9001, "Token无效或已过期"),
    UNAUTHORIZED(9002, "未授权"),
    UN_TIMESTAMP(9003, "缺少时间戳"),
    UN_VALID_TIMESTAMP(9004, "时间戳已失效"),
    UN_SIGN(9005, "缺少签名"),
    SIGN_ERROR(9006, "签名错误"),
    RELATE_UPDATE_FAILED(9007, "关联更新失败");
    private final int code;
    private final String msg;

    BaseStatusEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ResponseInfo transform() {
        return ResponseInfo.builder().code(code).msg(msg).build();
    }
}
