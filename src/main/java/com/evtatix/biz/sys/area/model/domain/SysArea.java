/*
 * MyBatis-Plus entity for t_sys_area, one node of an area tree. Each node stores its direct parent
 * and all its ancestors, plus a sort number within its level and its depth. The field annotations
 * refer to the column constants below, so renaming a column means changing only its constant.
 */
package com.evtatix.biz.sys.area.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * 区域表
 *
 */
@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "t_sys_area")
@ApiModel(value = "SysArea对象", description = "区域表")
public class SysArea extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * 区域编码
     */
    @ApiModelProperty(value = "区域编码")
    @TableId(AREA_ID)
    private String areaId;
    /**
     * 父级编号
     */
    @ApiModelProperty(value = "父级编号")
    @TableField(PARENT_ID)
    private String parentId;
    /**
     * 所有父级编号
     */
    @ApiModelProperty(value = "所有父级编号")
    @TableField(PARENT_IDS)
    private String parentIds;
    /**
     * 区域代码
     */
    @ApiModelProperty(value = "区域代码")
    @TableField(AREA_CODE)
    private String areaCode;
    /**
     * 区域名称
     */
    @ApiModelProperty(value = "区域名称")
    @TableField(AREA_NAME)
    private String areaName;
    /**
     * 区域类型
     */
    @ApiModelProperty(value = "区域类型")
    @TableField(AREA_TYPE)
    private String areaType;
    /**
     * 本级排序号（升序）
     */
    @ApiModelProperty(value = "本级排序号（升序）", example = "0.0")
    @TableField(TREE_SORT)
    private BigDecimal treeSort;
    /**
     * 层次级别
     */
    @ApiModelProperty(value = "层次级别", example = "0.0")
    @TableField(TREE_LEVEL)
    private BigDecimal treeLevel;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(REMARKS)
    private String remarks;

    /**
     * Annotations above may use these constants because static final String fields with literal
     * values are compile-time constants.
     */
    public static final String AREA_ID = "area_id";
    /**
     * parent_id holds the direct parent only, parent_ids every ancestor in one column.
     */
    public static final String PARENT_ID = "parent_id";
    public static final String PARENT_IDS = "parent_ids";
    public static final String AREA_CODE = "area_code";
    public static final String AREA_NAME = "area_name";
    public static final String AREA_TYPE = "area_type";
    /**
     * tree_sort and tree_level map to BigDecimal, so compare them with compareTo, not equals: 1.0
     * and 1.00 differ under equals but compare as equal.
     */
    public static final String TREE_SORT = "tree_sort";
    public static final String TREE_LEVEL = "tree_level";
    public static final String REMARKS = "remarks";
}
