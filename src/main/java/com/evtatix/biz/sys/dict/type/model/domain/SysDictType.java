/*
 * MyBatis-Plus entity for t_sys_dict_type, one dictionary with a name, a type code, a system flag
 * and a cascaded flag. Its dictId is the value SysDictData entries store in their own dictId, and
 * the column constants feed the annotations.
 */
package com.evtatix.biz.sys.dict.type.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * 字典类型表
 *
 */
@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "t_sys_dict_type")
@ApiModel(value = "SysDictType对象", description = "字典类型表")
public class SysDictType extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * 字典类型表主键
     */
    @ApiModelProperty(value = "字典类型表主键")
    @TableId(DICT_ID)
    private String dictId;
    /**
     * 字典名称
     */
    @ApiModelProperty(value = "字典名称")
    @TableField(DICT_NAME)
    private String dictName;
    /**
     * 字典编码
     */
    @ApiModelProperty(value = "字典编码")
    @TableField(DICT_TYPE)
    private String dictType;
    /**
     * 是否系统字典：1是
     */
    @ApiModelProperty(value = "是否系统字典：1是")
    @TableField(IS_SYS)
    private String isSys;
    /**
     * 是否级联：0否
     */
    @ApiModelProperty(value = "是否级联：0否")
    @TableField(CASCADED)
    private String cascaded;

    public static final String DICT_ID = "dict_id";
    public static final String DICT_NAME = "dict_name";
    /**
     * dict_type is the code carried as dictTypeKey in SysDicDTO and as dictType in
     * SysDictDataRequest.
     */
    public static final String DICT_TYPE = "dict_type";
    /**
     * is_sys and cascaded are string flags: is_sys is 1 for a system dictionary, cascaded is 0
     * when not cascaded; compare them as strings.
     */
    public static final String IS_SYS = "is_sys";
    public static final String CASCADED = "cascaded";
}
