/*
 * MyBatis-Plus entity for table t_sys_data_scope, with one row per resource keyed by resourceId
 * that holds its ctrlData scope code. Lombok generates setters that return this for chaining, a
 * builder that also covers SuperModel's fields, and equals/hashCode that include the superclass
 * state.
 */
package com.evtatix.biz.sys.datascope.model.domain;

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
 * 数据权限表
 *
 */
@SuperBuilder
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "t_sys_data_scope")
@ApiModel(value = "SysDataScope对象", description = "数据权限表")
public class SysDataScope extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * 资源表主键
     */
    @ApiModelProperty(value = "资源表主键")
    @TableId
    private String resourceId;
    /**
     * 数据范围1仅本人可见、2仅本部门可见、3仅本部门及子部门可见
     */
    @ApiModelProperty(value = "数据范围1仅本人可见、2仅本部门可见、3仅本部门及子部门可见")
    private String ctrlData;
    /**
     * Column names matching the two fields, for building query conditions without retyping the
     * column strings at each call site.
     */
    public static final String RESOURCE_ID = "resource_id";
    public static final String CTRL_DATA = "ctrl_data";
}
