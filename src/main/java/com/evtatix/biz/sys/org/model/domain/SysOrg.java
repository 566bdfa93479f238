/*
 * MyBatis-Plus entity for t_sys_org, one node of the organization tree, each node being either an
 * organization or a department. Top-level nodes have parent id 0, and parentIds lists ancestor ids
 * separated by commas. Depth and sort number are BigDecimal, and equality includes SuperModel's
 * fields.
 */
package com.evtatix.biz.sys.org.model.domain;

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
 * SysOrg对象 系统组织机构表
 * </p>
 */
@TableName("t_sys_org")
@ApiModel("SysOrg对象")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@SuperBuilder
public class SysOrg extends SuperModel {
    private static final long serialVersionUID = 1L;

    /**
     * 机构id
     */
    @ApiModelProperty("机构id")
    @TableId("org_id")
    private String orgId;
    /**
     * 父级机构id：顶级机构值为0
     */
    @ApiModelProperty("父级机构id：顶级机构值为0")
    @TableField("parent_id")
    private String parentId;
    /**
     * 所有父级机构id，以逗号分隔
     */
    @ApiModelProperty("所有父级机构id，以逗号分隔")
    @TableField("parent_ids")
    private String parentIds;
    /**
     * 机构名称
     */
    @ApiModelProperty("机构名称")
    @TableField("org_name")
    private String orgName;
    /**
     * 层次级别
     */
    @ApiModelProperty(value = "层次级别", example = "0.0")
    @TableField("tree_level")
    private BigDecimal treeLevel;
    /**
     * 本级排序号（升序）
     */
    @ApiModelProperty(value = "本级排序号（升序）", example = "0.0")
    @TableField("tree_sort")
    private BigDecimal treeSort;
    /**
     * 是否部门：0机构 1部门
     */
    @ApiModelProperty("是否部门：0机构 1部门")
    @TableField("is_dept")
    private String isDept;

    /**
     * Unlike SysArea, the annotations above use literal column names, so renaming a column means
     * changing both the literal and this constant.
     */
    public static final String ORG_ID = "org_id";

    public static final String PARENT_ID = "parent_id";

    /**
     * Because parent_ids is a comma list, a match on one id must compare whole items: a search for
     * id 1 must not also hit 12 or 21.
     */
    public static final String PARENT_IDS = "parent_ids";

    public static final String ORG_NAME = "org_name";

    /**
     * Depth and sort number are BigDecimal, so compare them with compareTo; equals treats 2.0 and
     * 2.00 as different.
     */
    public static final String TREE_LEVEL = "tree_level";

    public static final String TREE_SORT = "tree_sort";

    /**
     * is_dept is a string flag: 0 organization, 1 department.
     */
    public static final String IS_DEPT = "is_dept";

}
