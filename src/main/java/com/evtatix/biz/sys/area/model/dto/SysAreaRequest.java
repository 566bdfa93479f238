/*
 * Carries an area's fields as sent by a client. It holds everything the list entry holds plus tree
 * level, status and remarks. Every field is marked optional in Swagger, so any of them may arrive
 * null. Lombok generates accessors, a builder and both constructors.
 */
package com.evtatix.biz.sys.area.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysAreaRequest implements Serializable {

    private static final long serialVersionUID = -6915767286553256424L;
    @ApiModelProperty(value = "区域编码", required = false)
    private String areaId;
    @ApiModelProperty(value = "区域代码")
    private String areaCode;
    @ApiModelProperty(value = "父级编号", required = false)
    private String parentId;
    @ApiModelProperty(value = "区域名称", required = false)
    private String areaName;
    @ApiModelProperty(value = "区域类型", required = false)
    private String areaType;
    @ApiModelProperty(value = "本级排序号（升序）", required = false, example = "0.0")
    private BigDecimal treeSort;
    /**
     * Depth of the area in the tree, a BigDecimal like treeSort rather than an integer.
     */
    @ApiModelProperty(value = "层次级别", required = false, example = "0.0")
    private BigDecimal treeLevel;
    /**
     * Documented as a string code: 0 normal, 1 deleted, 2 disabled. Nothing in this class checks
     * the value.
     */
    @ApiModelProperty(value = "状态：0正常 1删除 2停用", required = false)
    private String status;
    @ApiModelProperty(value = "备注", required = false)
    private String remarks;

}
