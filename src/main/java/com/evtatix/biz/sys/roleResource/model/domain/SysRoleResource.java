/*
 * MyBatis-Plus entity for the t_sys_role_resource join table, where each row links one role to one
 * resource; the static constants give the column names for building query conditions.
 */
package com.evtatix.biz.sys.roleResource.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 角色资源关联表
 *
 */
@Data
@Accessors(chain = true)
@TableName(value = "t_sys_role_resource")
@ApiModel(value = "SysRoleResource对象", description = "角色资源关联表")
public class SysRoleResource implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 资源表主键
     */
    @ApiModelProperty(value = "资源表主键")
    @TableField(value = "resource_id")
    private String resourceId;
    /**
     * 角色表主键
     */
    @ApiModelProperty(value = "角色表主键")
    @TableField(value = "role_id")
    private String roleId;
    public static final String RESOURCE_ID = "resource_id";
    public static final String ROLE_ID = "role_id";
}
