/*
 * Maps one row of t_sys_resource, a tree of menu resources, to a MyBatis-Plus entity, with Swagger
 * descriptions for the API docs. Each node names its direct parent in parentId and all its
 * ancestors, comma-separated, in parentIds, so the two must be kept consistent when a node moves.
 * The static string constants repeat the column names given in the TableId and TableField
 * annotations, so renaming a column means changing the annotation and its constant together.
 */
package com.evtatix.biz.sys.resource.model.domain;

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
 * SysResource对象 菜单资源表
 * </p>
 */
@TableName("t_sys_resource")
@ApiModel("SysResource对象")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@SuperBuilder
public class SysResource extends SuperModel {
    /**
     * Fixed serialization version, so Java does not compute one from the class shape and
     * serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 资源表主键
     */
    @ApiModelProperty("资源表主键")
    @TableId("resource_id")
    private String resourceId;
    /**
     * 父级资源主键：如果是顶级资源节点值为0
     */
    @ApiModelProperty("父级资源主键：如果是顶级资源节点值为0")
    @TableField("parent_id")
    private String parentId;
    /**
     * 所有父级资源主键，以逗号分隔
     */
    @ApiModelProperty("所有父级资源主键，以逗号分隔")
    @TableField("parent_ids")
    private String parentIds;
    /**
     * 资源名称
     */
    @ApiModelProperty("资源名称")
    @TableField("resource_name")
    private String resourceName;
    /**
     * 资源排序
     */
    @ApiModelProperty("资源排序")
    @TableField("resource_sort")
    private BigDecimal resourceSort;
    /**
     * 资源类型：1目录、2菜单、3按钮、4路由
     */
    @ApiModelProperty("资源类型：1目录、2菜单、3按钮、4路由")
    @TableField("resource_type")
    private String resourceType;
    /**
     * 是否显示：0显示、1隐藏
     */
    @ApiModelProperty("是否显示：0显示、1隐藏 ")
    @TableField("is_show")
    private String isShow;
    /**
     * 资源链接
     */
    @ApiModelProperty("资源链接")
    @TableField("resource_url")
    private String resourceUrl;
    /**
     * 资源图表
     */
    @ApiModelProperty("资源图表")
    @TableField("photo_url")
    private String photoUrl;
    /**
     * 前端路由对应
     */
    @ApiModelProperty("前端路由对应")
    @TableField("router_mapping")
    private String routerMapping;
    /**
     * 权限标识
     */
    @ApiModelProperty("权限标识")
    @TableField("permission")
    private String permission;
    /**
     * 资源鉴权类型．０：开放，１：需登录，２：需授权
     */
    @ApiModelProperty("资源鉴权类型．０：开放，１：需登录，２：需授权")
    @TableField("resource_auth_type")
    private String resourceAuthType;

    /**
     * Column-name constants; each must equal its field's TableId or TableField value, since
     * nothing in code links the two.
     */
    public static final String RESOURCE_ID = "resource_id";

    public static final String PARENT_ID = "parent_id";

    public static final String PARENT_IDS = "parent_ids";

    public static final String RESOURCE_NAME = "resource_name";

    /**
     * resource_sort maps to a BigDecimal field, so sort values may be fractional, such as 1.5
     * between 1 and 2.
     */
    public static final String RESOURCE_SORT = "resource_sort";

    public static final String RESOURCE_TYPE = "resource_type";

    public static final String IS_SHOW = "is_show";

    public static final String RESOURCE_URL = "resource_url";

    public static final String PHOTO_URL = "photo_url";

    public static final String ROUTER_MAPPING = "router_mapping";

    public static final String PERMISSION = "permission";

    public static final String RESOURCE_AUTH_TYPE = "resource_auth_type";

}
