/*
 * MyBatis-Plus entity for table t_sys_data_scope_type, with its column names given explicitly in
 * @TableId and @TableField. Unlike SysDataScope it has no superclass or builder, and Lombok
 * supplies the accessors, chained setters and equals/hashCode over the two fields.
 */
package com.evtatix.biz.sys.datascopetype.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 数据权限类型表
 *
 */
@Data
@Accessors(chain = true)
@TableName(value = "t_sys_data_scope_type")
@ApiModel(value = "SysDataScopeType对象", description = "数据权限类型表")
public class SysDataScopeType implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 资源表主键
     */
    @JsonIgnore
    public String getId() {
        // Exposes tpyeId under the name id; @JsonIgnore keeps this alias out of JSON, so only
        // tpyeId is serialized.
        return tpyeId;
    }

    @JsonIgnore
    public void setId(String tpyeId) {
        this.tpyeId = tpyeId;
    }

    @ApiModelProperty(value = "资源表主键")
    @TableId(value = "tpye_id")
    private String tpyeId;
    /**
     * 数据范围1仅本人可见、2仅本部门可见、3仅本部门及下级部门可见
     */
    @ApiModelProperty(value = "数据范围1仅本人可见、2仅本部门可见、3仅本部门及下级部门可见")
    @TableField(value = "tpye_value")
    private String tpyeValue;
    public static final String TPYE_ID = "tpye_id";
    public static final String TPYE_VALUE = "tpye_value";
}
