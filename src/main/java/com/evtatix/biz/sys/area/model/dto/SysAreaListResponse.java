/*
 * Describes one area as a list entry: its identifier, code, parent link, name, type and sort key.
 * Each field carries a Swagger description, and Lombok supplies accessors, equality, a builder and
 * constructors.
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
public class SysAreaListResponse implements Serializable {

    private static final long serialVersionUID = 5438729439966754238L;
    @ApiModelProperty(value = "区域编码", required = false)
    private String areaId;
    @ApiModelProperty(value = "区域代码")
    private String areaCode;
    /**
     * The parent identifier links each area to the one above it, so a flat list can be rebuilt
     * into a tree.
     */
    @ApiModelProperty(value = "父级编号", required = false)
    private String parentId;
    @ApiModelProperty(value = "区域名称", required = false)
    private String areaName;
    @ApiModelProperty(value = "区域类型", required = false)
    private String areaType;
    /**
     * Documented as the ascending sort order among areas of the same level; the 0.0 example only
     * shapes the Swagger docs.
     */
    @ApiModelProperty(value = "本级排序号（升序）", required = false, example = "0.0")
    private BigDecimal treeSort;

}
