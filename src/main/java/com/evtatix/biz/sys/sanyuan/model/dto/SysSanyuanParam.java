/*
 * Query parameters for listing SanYuan approval records: paging, a filter value for most columns
 * of SysSanyuan, the creator, a status and sort settings. Page and limit are plain strings that
 * the caller must parse.
 */
package com.evtatix.biz.sys.sanyuan.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysSanyuanParam {

    @ApiModelProperty(value = "页码")
    private String page;
    @ApiModelProperty(value = "每页条数")
    private String limit;
    @ApiModelProperty(value = "操作名称")
    private String syOp;
    @ApiModelProperty(value = "操作类型：user、role、auth")
    private String syOpType;
    @ApiModelProperty(value = "操作请求地址")
    private String syOpUrl;
    @ApiModelProperty(value = "操作请求方法")
    private String syOpMethod;
    @ApiModelProperty(value = "操作请求数据")
    private String syOpData;
    @ApiModelProperty(value = "操作描述")
    private String syOpMsg;
    @ApiModelProperty(value = "申请人")
    private String syOpApplier;
    @ApiModelProperty(value = "申请时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime syOpApplyDate;
    @ApiModelProperty(value = "申请人所属机构")
    private String syOpApplyOrg;
    @ApiModelProperty(value = "审核人")
    private String syOpAuditor;
    @ApiModelProperty(value = "审核时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime syOpAuditDate;
    @ApiModelProperty(value = "审核人所属机构")
    private String syOpAuditOrg;
    @ApiModelProperty(value = "审核状态：0待审核、1审核通过、2审核未通过")
    private String syOpAuditState;
    @ApiModelProperty(value = "业务状态")
    private String syOpBizState;
    @ApiModelProperty(value = "创建者")
    private String createBy;
    @ApiModelProperty(value = "状态：0正常 1删除")
    private String status;
    @ApiModelProperty(value = "排序字段")
    private String orderBy;
    @ApiModelProperty(value = "排序方式：asc升序，其他降序")
    private String orderType;

}
