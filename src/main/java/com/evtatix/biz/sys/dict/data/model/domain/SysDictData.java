/*
 * MyBatis-Plus entity for t_sys_dict_data, one entry of a dictionary. It belongs to a dictionary
 * type through dictId and may sit under another entry through parentId and parentIds. Each entry
 * pairs a label with a value and a sort number, and the column constants feed the field
 * annotations.
 */
package com.evtatix.biz.sys.dict.data.model.domain;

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
 * 字典数据表
 *
 */
@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "t_sys_dict_data")
@ApiModel(value = "SysDictData对象", description = "字典数据表")
public class SysDictData extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * 字典数据表主键
     */
    @ApiModelProperty(value = "字典数据表主键")
    @TableId(DICT_DATA_ID)
    private String dictDataId;
    /**
     * 字典类型表主键
     */
    @ApiModelProperty(value = "字典类型表主键")
    @TableField(DICT_ID)
    private String dictId;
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
     * 标签
     */
    @ApiModelProperty(value = "标签")
    @TableField(DICT_KEY)
    private String dictKey;
    /**
     * 键值
     */
    @ApiModelProperty(value = "键值")
    @TableField(DICT_VALUE)
    private String dictValue;
    /**
     * 排序
     */
    @ApiModelProperty(value = "排序", example = "0.0")
    @TableField(TREE_SORT)
    private BigDecimal treeSort;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField(REMARKS)
    private String remarks;

    public static final String DICT_DATA_ID = "dict_data_id";
    /**
     * dict_id holds the primary key of a t_sys_dict_type row, tying each entry to one dictionary
     * type.
     */
    public static final String DICT_ID = "dict_id";
    /**
     * Parent columns nest entries for dictionaries whose SysDictType.cascaded flag marks them as
     * cascaded.
     */
    public static final String PARENT_ID = "parent_id";
    public static final String PARENT_IDS = "parent_ids";
    /**
     * dict_key holds the label and dict_value the value, per their annotations, so map them by
     * meaning and not by the word key.
     */
    public static final String DICT_KEY = "dict_key";
    public static final String DICT_VALUE = "dict_value";
    /**
     * tree_sort is BigDecimal, so order entries with compareTo; equals treats 1.0 and 1.00 as
     * different.
     */
    public static final String TREE_SORT = "tree_sort";
    public static final String REMARKS = "remarks";
}
