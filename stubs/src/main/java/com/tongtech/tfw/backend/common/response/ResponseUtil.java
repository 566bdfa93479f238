/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.response;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.constants.enumeration.HttpStatusCodeEnum;
import com.tongtech.tfw.backend.common.models.response.ResponseInfo;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Writes the response envelope; the HTTP status is left as the caller set it. */
public final class ResponseUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ResponseUtil() {
    }

    public static void response(HttpServletRequest request, HttpServletResponse response,
                                HttpStatusCodeEnum status, Object data) {
        write(response, status.code(), status.msg(), data);
    }

    public static void response(HttpServletRequest request, HttpServletResponse response,
                                ResponseInfo info, Object data) {
        write(response, info.getCode(), info.getMsg(), data);
    }

    private static void write(HttpServletResponse response, int code, String msg, Object data) {
        BaseResponse<Object> body = new BaseResponse<>();
        body.setCode(code);
        body.setMsg(msg);
        body.setData(data);
        response.setContentType("application/json;charset=UTF-8");
        try {
            response.getWriter().write(MAPPER.writeValueAsString(body));
            response.getWriter().flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
