/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.constants.enumeration;

public enum HttpStatusCodeEnum {
    FORBIDDEN(403, "Forbidden"),
    NOT_FOUND(404, "Not Found");
    private final int code;
    private final String msg;

    HttpStatusCodeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int code() {
        return code;
    }

    public String msg() {
        return msg;
    }
}
