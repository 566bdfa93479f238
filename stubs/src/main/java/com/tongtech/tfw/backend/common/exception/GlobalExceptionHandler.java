/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.exception;

import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.exceptions.ServiceException;
import com.tongtech.tfw.backend.common.models.response.ResponseInfo;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/** Turns the framework's exceptions into the response envelope, with HTTP 200. */
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(ApiException.class)
    public BaseResponse<Object> apiException(ApiException e) {
        return envelope(e.getResponseInfo().getCode(), e.getResponseInfo().getMsg());
    }

    @ExceptionHandler(ServiceException.class)
    public BaseResponse<Object> serviceException(ServiceException e) {
        return envelope(e.getResponseInfo().getCode(), e.getResponseInfo().getMsg());
    }

    @ExceptionHandler(BusinessException.class)
    public BaseResponse<Object> businessException(BusinessException e) {
        return envelope(500, e.getMessage());
    }

    private BaseResponse<Object> envelope(int code, String msg) {
        BaseResponse<Object> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }
}
