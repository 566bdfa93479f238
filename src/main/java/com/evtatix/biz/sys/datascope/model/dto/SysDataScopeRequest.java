/*
 * Sets the data scope for one resource.
 */
package com.evtatix.biz.sys.datascope.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SysDataScopeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    @ApiModelProperty("资源表主键")
    private String resourceId;

    /**
     * Scope codes: 1 own records, 2 own department, 3 own department and its sub-departments.
     */
    @ApiModelProperty("数据范围1仅本人可见、2仅本部门可见、3仅本部门及子部门可见")
    private String ctrlData;

}
