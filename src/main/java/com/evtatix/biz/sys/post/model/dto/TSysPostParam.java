/*
 * Carries post (岗位) data between client and server: a list of TSysPost entities for create and
 * update, plus filter, sort and paging fields for queries. Every scalar field is a String, so page
 * and limit arrive as text and whoever uses them has to parse them and cope with absence.
 */
package com.evtatix.biz.sys.post.model.dto;

import com.evtatix.biz.sys.post.model.domain.TSysPost;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TSysPostParam {

    @ApiModelProperty(value = "岗位列表（新增和修改）")
    @JsonProperty("tSysPosts")
    private List<TSysPost> tSysPosts;
    @ApiModelProperty(value = "部门id")
    private String deptId;
    @ApiModelProperty(value = "组织机构id")
    private String orgId;
    @ApiModelProperty(value = "岗位名称")
    private String postName;
    @ApiModelProperty(value = "流程状态")
    private String processStatus;
    @ApiModelProperty(value = "关联ID")
    private String refId;
    @ApiModelProperty(value = "流程实例ID")
    private String processId;
    @ApiModelProperty(value = "父级ID")
    private String parentId;
    @ApiModelProperty(value = "状态：0正常 1删除 2停用")
    private String status;
    @ApiModelProperty(value = "排序字段")
    private String orderBy;
    @ApiModelProperty(value = "排序方式：asc升序，其他降序")
    private String orderType;
    @ApiModelProperty(value = "页码")
    private String page;
    @ApiModelProperty(value = "每页条数")
    private String limit;

}
