/*
 * Request body used both for creating and for updating a role; only roleName carries a constraint,
 * and it takes effect only where the caller validates the object, for example with @Valid.
 */
package com.evtatix.biz.sys.role.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SysRoleCreateAndUpdateRequest {

    @ApiModelProperty("角色表主键：新增时为空")
    private String roleId;

    /**
     * NotEmpty rejects null and the empty string but accepts whitespace, so a single space passes.
     */
    @NotEmpty
    @ApiModelProperty("角色名称")
    private String roleName;

    @ApiModelProperty("角色编码")
    private String roleCode;

    @ApiModelProperty(value = "层次级别：与机构的层次级别对应", example = "0.0")
    private BigDecimal treeLevel;

    @ApiModelProperty(value = "角色排序（升序）", example = "0.0")
    private BigDecimal roleSort;

    @ApiModelProperty("状态：0正常 1删除 2停用")
    private String status;

}
