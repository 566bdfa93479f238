/*
 * Query filter for areas: paging, a parent area whose sub-areas are listed, area type, status and
 * sort order, all as strings.
 */
package com.evtatix.biz.sys.area.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysAreaParam implements Serializable {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "页码", required = false)
    private String page;
    @ApiModelProperty(value = "每页条数", required = false)
    private String limit;
    /**
     * areaId names the parent whose sub-areas are wanted, not the area to return.
     */
    @ApiModelProperty(value = "区域编码（查询其下级区域）", required = false)
    private String areaId;
    @ApiModelProperty(value = "区域类型", required = false)
    private String areaType;
    /**
     * Status codes are 0 normal, 1 deleted, 2 disabled.
     */
    @ApiModelProperty(value = "状态：0正常 1删除 2停用", required = false)
    private String status;
    @ApiModelProperty(value = "排序字段", required = false)
    private String orderBy;
    @ApiModelProperty(value = "排序方式：asc升序", required = false)
    private String orderType;

}
