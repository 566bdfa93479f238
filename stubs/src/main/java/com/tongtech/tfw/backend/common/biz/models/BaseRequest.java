/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.biz.models;

import com.alibaba.fastjson.JSON;
import lombok.Data;

@Data
public class BaseRequest<T> {
    private T data;
    private Long timestamp;
    private String sign;

    public String jsonFormat() {
        if (data == null) {
            return "";
        }
        return data instanceof String ? (String) data : JSON.toJSONString(data);
    }
}
