/*
 * MyBatis-Plus entity for the t_sys_user_role join table, one row per user-role link, with
 * column-name constants for query conditions and chained setters that return the entity.
 */
package com.evtatix.biz.sys.userRole.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 用户角色关联表
 *
 */
@Data
@Accessors(chain = true)
@TableName(value = "t_sys_user_role")
@ApiModel(value = "SysUserRole对象", description = "用户角色关联表")
public class SysUserRole implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户表主键
     */
    @ApiModelProperty(value = "用户表主键")
    @TableField(value = "user_id")
    private String userId;
    /**
     * 角色表主键
     */
    @ApiModelProperty(value = "角色表主键")
    @TableField(value = "role_id")
    private String roleId;
    public static final String USER_ID = "user_id";
    public static final String ROLE_ID = "role_id";
}
