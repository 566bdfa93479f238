/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.models.exceptions;

import com.tongtech.tfw.backend.common.models.response.ResponseInfo;

public class ServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private final ResponseInfo responseInfo;

    public ServiceException(ResponseInfo responseInfo) {
        super(responseInfo.getMsg());
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
