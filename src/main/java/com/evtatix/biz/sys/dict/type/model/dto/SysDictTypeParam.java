/*
 * Query filter for dictionary types: paging, name, type code, system flag, status, and sort field
 * and direction, all strings.
 */
package com.evtatix.biz.sys.dict.type.model.dto;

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
public class SysDictTypeParam implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Page and limit arrive as text, so a non-numeric value has to be handled wherever they are
     * parsed.
     */
    @ApiModelProperty(value = "页码", required = false)
    private String page;
    @ApiModelProperty(value = "每页条数", required = false)
    private String limit;
    @ApiModelProperty(value = "字典名称", required = false)
    private String dictName;
    @ApiModelProperty(value = "字典编码", required = false)
    private String dictType;
    @ApiModelProperty(value = "是否系统字典：1是", required = false)
    private String isSys;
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
