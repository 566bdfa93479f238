/*
 * Query parameters for resource lookups: the id of a resource whose subtree is wanted, a status
 * filter and sort settings; no field carries a validation constraint.
 */
package com.evtatix.biz.sys.resource.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysResourceParam {

    @ApiModelProperty(value = "资源表主键：查询其下的资源树")
    private String resourceId;
    @ApiModelProperty(value = "状态：0正常 1删除 2停用")
    private String status;
    @ApiModelProperty(value = "排序字段")
    private String orderBy;
    @ApiModelProperty(value = "排序方式：asc升序，其他降序")
    private String orderType;

}
