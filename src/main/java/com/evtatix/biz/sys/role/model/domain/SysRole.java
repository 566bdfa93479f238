/*
 * Maps one row of t_sys_role to a MyBatis-Plus entity with Swagger metadata: role id, name, code,
 * a tree level tied to organisation levels, and a sort value applied in ascending order. The
 * static constants repeat the column names given in the annotations.
 */
package com.evtatix.biz.sys.role.model.domain;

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
 * <p>
 * SysRole对象 角色表
 * </p>
 */
@TableName("t_sys_role")
@ApiModel("SysRole对象")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@SuperBuilder
public class SysRole extends SuperModel {
    /**
     * Fixed serialization version, so Java does not compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 角色表主键
     */
    @ApiModelProperty("角色表主键")
    @TableId("role_id")
    private String roleId;
    /**
     * 角色名称
     */
    @ApiModelProperty("角色名称")
    @TableField("role_name")
    private String roleName;
    /**
     * 角色编码
     */
    @ApiModelProperty("角色编码")
    @TableField("role_code")
    private String roleCode;
    /**
     * 层次级别：与机构的层次级别对应
     */
    @ApiModelProperty(value = "层次级别：与机构的层次级别对应", example = "0.0")
    @TableField("tree_level")
    private BigDecimal treeLevel;
    /**
     * 角色排序（升序）
     */
    @ApiModelProperty(value = "角色排序（升序）", example = "0.0")
    @TableField("role_sort")
    private BigDecimal roleSort;

    /**
     * Column-name constants; each must equal its field's TableId or TableField value, since
     * renaming one does not update the other.
     */
    public static final String ROLE_ID = "role_id";

    public static final String ROLE_NAME = "role_name";

    public static final String ROLE_CODE = "role_code";

    public static final String TREE_LEVEL = "tree_level";

    public static final String ROLE_SORT = "role_sort";

}
