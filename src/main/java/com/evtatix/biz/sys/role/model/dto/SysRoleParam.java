/*
 * Query parameters for listing roles: paging, name and code filters, a status filter and sort
 * settings. Page and limit are strings, so a caller must parse them and handle non-numeric text or
 * a missing value.
 */
package com.evtatix.biz.sys.role.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysRoleParam {

    @ApiModelProperty(value = "页码")
    private String page;
    @ApiModelProperty(value = "每页条数")
    private String limit;
    @ApiModelProperty(value = "角色名称")
    private String roleName;
    @ApiModelProperty(value = "角色编码")
    private String roleCode;
    @ApiModelProperty(value = "状态：0正常 1删除 2停用")
    private String status;
    @ApiModelProperty(value = "排序字段")
    private String orderBy;
    @ApiModelProperty(value = "排序方式：asc升序，其他降序")
    private String orderType;

}
