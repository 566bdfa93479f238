/*
 * Maps one row of t_sys_sanyuan, a SanYuan approval record, to a MyBatis-Plus entity. A record
 * stores an operation held for approval: its name and type, request URL, method and body, the id
 * of the business data it touches, who applied and when from which organisation, and the audit
 * outcome with auditor, time and organisation. getId and setId expose syId under the generic name
 * id, while JsonIgnore keeps that alias out of JSON in both directions. The static constants
 * repeat the column names from the annotations.
 */
package com.evtatix.biz.sys.sanyuan.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * <p>
 * SysSanyuan对象 三员审批操作表
 * </p>
 */
@TableName("t_sys_sanyuan")
@ApiModel("SysSanyuan对象")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@SuperBuilder
public class SysSanyuan extends SuperModel {
    private static final long serialVersionUID = 1L;


    /**
     * Returns syId; JsonIgnore stops Jackson from writing an extra id property that would
     * duplicate syId.
     */
    @JsonIgnore
    public String getId() {
        return this.syId;
    }

    /**
     * Writes through to syId, so setId and setSyId change the same field; JsonIgnore stops
     * incoming JSON from setting the key through an id property.
     */
    @JsonIgnore
    public void setId(String id) {
        this.syId = id;
    }
    /**
     * 三员审批操作id
     */
    @ApiModelProperty("三员审批操作id")
    @TableId("sy_id")
    private String syId;
    /**
     * 操作名称
     */
    @ApiModelProperty("操作名称")
    @TableField("sy_op")
    private String syOp;
    /**
     * 操作类型：user、role、auth
     */
    @ApiModelProperty("操作类型：user、role、auth")
    @TableField("sy_op_type")
    private String syOpType;
    /**
     * 操作请求地址
     */
    @ApiModelProperty("操作请求地址")
    @TableField("sy_op_url")
    private String syOpUrl;
    /**
     * 操作请求方法
     */
    @ApiModelProperty("操作请求方法")
    @TableField("sy_op_method")
    private String syOpMethod;
    /**
     * 操作请求数据
     */
    @ApiModelProperty("操作请求数据")
    @TableField("sy_op_data")
    private String syOpData;
    /**
     * 操作描述
     */
    @ApiModelProperty("操作描述")
    @TableField("sy_op_msg")
    private String syOpMsg;
    /**
     * 操作的业务数据id
     */
    @ApiModelProperty("操作的业务数据id")
    @TableField("sy_op_origin_id")
    private String syOpOriginId;
    /**
     * 申请人
     */
    @ApiModelProperty("申请人")
    @TableField("sy_op_applier")
    private String syOpApplier;
    /**
     * 申请时间
     */
    @ApiModelProperty("申请时间")
    @TableField("sy_op_apply_date")
    private LocalDateTime syOpApplyDate;
    /**
     * 申请人所属机构
     */
    @ApiModelProperty("申请人所属机构")
    @TableField("sy_op_apply_org")
    private String syOpApplyOrg;
    /**
     * 审核状态：0待审核、1审核通过、2审核未通过
     */
    @ApiModelProperty("审核状态：0待审核、1审核通过、2审核未通过")
    @TableField("sy_op_audit_state")
    private String syOpAuditState;
    /**
     * 审核人
     */
    @ApiModelProperty("审核人")
    @TableField("sy_op_auditor")
    private String syOpAuditor;
    /**
     * 审核时间
     */
    @ApiModelProperty("审核时间")
    @TableField("sy_op_audit_date")
    private LocalDateTime syOpAuditDate;
    /**
     * 审核人所属机构
     */
    @ApiModelProperty("审核人所属机构")
    @TableField("sy_op_audit_org")
    private String syOpAuditOrg;
    /**
     * 业务状态
     */
    @ApiModelProperty("业务状态")
    @TableField("sy_op_biz_state")
    private String syOpBizState;

    /**
     * Column-name constants; each must match its field's TableId or TableField value, since the
     * two are not linked in code.
     */
    public static final String SY_ID = "sy_id";

    public static final String SY_OP = "sy_op";

    public static final String SY_OP_TYPE = "sy_op_type";

    public static final String SY_OP_URL = "sy_op_url";

    public static final String SY_OP_METHOD = "sy_op_method";

    public static final String SY_OP_DATA = "sy_op_data";

    public static final String SY_OP_MSG = "sy_op_msg";

    public static final String SY_OP_ORIGIN_ID = "sy_op_origin_id";

    public static final String SY_OP_APPLIER = "sy_op_applier";

    /**
     * The apply and audit dates map to LocalDateTime fields, which carry no time zone.
     */
    public static final String SY_OP_APPLY_DATE = "sy_op_apply_date";

    public static final String SY_OP_APPLY_ORG = "sy_op_apply_org";

    /**
     * The audit state is stored as the string codes 0, 1 and 2 rather than integers, so
     * comparisons must use string values.
     */
    public static final String SY_OP_AUDIT_STATE = "sy_op_audit_state";

    public static final String SY_OP_AUDITOR = "sy_op_auditor";

    public static final String SY_OP_AUDIT_DATE = "sy_op_audit_date";

    public static final String SY_OP_AUDIT_ORG = "sy_op_audit_org";

    public static final String SY_OP_BIZ_STATE = "sy_op_biz_state";

}
