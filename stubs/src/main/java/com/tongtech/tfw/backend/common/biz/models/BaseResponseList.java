/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.biz.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class BaseResponseList<T> {
    private List<T> data;
    @JsonProperty
    private long total;

    public void setTotal(long total) {
        this.total = total;
    }

    @JsonIgnore
    public void setTotal(String total) {
        this.total = Long.parseLong(total);
    }
}
