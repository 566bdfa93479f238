/*
 * Carries one permission resource for a user as a Lombok bean with getters, setters, a builder and
 * field-by-field equality, and Swagger annotations describe each field. Resources form a tree in
 * which parentId refers to another resource's resourceId.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 用户资源对象
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UserResource {

    @ApiModelProperty("资源表主键")
    private String resourceId;

    @ApiModelProperty("父级资源主键：如果是顶级资源节点值为0")
    private String parentId;

    @ApiModelProperty("资源名称")
    private String resourceName;

    @ApiModelProperty("前端路由对应")
    private String routerMapping;

    @ApiModelProperty("资源链接")
    private String resourceUrl;

    /**
     * The type codes are kept as strings, so checks must compare against "1" to "4" rather than
     * numbers.
     */
    @ApiModelProperty("资源类型：1目录、2菜单、3按钮、4路由")
    private String resourceType;

    @ApiModelProperty("资源图表")
    private String photoUrl;

    @ApiModelProperty("是否显示：0显示、1隐藏 ")
    private String isShow;

    @ApiModelProperty("权限标识")
    private String permission;

    /**
     * Generated equality uses BigDecimal.equals, which counts scale, so sort values 1.0 and 1.00
     * make two resources unequal.
     */
    @ApiModelProperty("资源排序")
    private BigDecimal resourceSort;
}
