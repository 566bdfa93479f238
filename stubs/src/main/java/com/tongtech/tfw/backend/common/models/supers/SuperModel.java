/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.models.supers;

import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

/** Columns every table holds: status (0 normal, 1 deleted, 2 disabled) and the audit fields. */
@Data
@NoArgsConstructor
@SuperBuilder
public class SuperModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String status;
    private String createBy;
    private LocalDateTime createDate;
    private String updateBy;
    private LocalDateTime updateDate;

    public <T> T beanToBean(Class<T> clazz) {
        return BeanHelper.beanToBean(this, clazz);
    }
}
