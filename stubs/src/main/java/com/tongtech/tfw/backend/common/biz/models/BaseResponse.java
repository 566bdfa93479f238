/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.biz.models;

import lombok.Data;

@Data
public class BaseResponse<T> {
    public static final int SUCCESS = 200;
    private int code = SUCCESS;
    private String msg = "success";
    private T data;
}
