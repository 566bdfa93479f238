/*
 * Create-and-update payload for menu resources that mirrors the SysResource columns field for
 * field and adds a status value. It implements Serializable with a fixed version id and has no
 * validation annotations, so required fields and allowed codes must be checked by whoever handles
 * it.
 */
package com.evtatix.biz.sys.resource.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysResourceRequest implements Serializable {

	/**
	 * Fixed version id keeps serialized forms readable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "资源表主键")
	private String resourceId;

	@ApiModelProperty(value = "父级资源主键：如果是顶级资源节点值为0")
	private String parentId;

	@ApiModelProperty(value = "所有父级资源主键，以逗号分隔")
	private String parentIds;

	@ApiModelProperty(value = "资源名称")
	private String resourceName;

	/**
	 * resourceSort is a BigDecimal like the entity column, so copying between request and entity
	 * needs no conversion.
	 */
	@ApiModelProperty(value = "资源排序")
	private BigDecimal resourceSort;

	@ApiModelProperty(value = "资源类型：1目录、2菜单、3按钮、4路由")
	private String resourceType;

	@ApiModelProperty(value = "是否显示：0显示、1隐藏 ")
	private String isShow;

	@ApiModelProperty(value = "资源链接")
	private String resourceUrl;

	@ApiModelProperty(value = "资源图表")
	private String photoUrl;

	@ApiModelProperty(value = "前端路由对应")
	private String routerMapping;

	@ApiModelProperty(value = "权限标识")
	private String permission;

	@ApiModelProperty(value = "资源鉴权类型．０：开放，１：需登录，２：需授权")
	private String resourceAuthType;

	@ApiModelProperty(value = "状态：0正常 1删除 2停用")
	private String status;

}
