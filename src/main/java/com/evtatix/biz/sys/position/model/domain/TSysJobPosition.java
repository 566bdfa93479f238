/*
 * Maps one row of table t_sys_job_position to an object through MyBatis-Plus annotations, with
 * Lombok generating accessors, chained setters, constructors and a builder that includes
 * superclass fields. The id accessors read and write positionId, and the public constants repeat
 * the column names for use in queries.
 */
package com.evtatix.biz.sys.position.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * <p>
 * TSysJobPosition对象
 * </p>
 */
 @TableName("t_sys_job_position")
@ApiModel("TSysJobPosition对象")
@Data
 @EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@SuperBuilder
public class TSysJobPosition  extends SuperModel {
        private static final long serialVersionUID = 1L;


	@JsonIgnore
	public String getId() {
		return this.positionId;
	}

	/**
	 * Writing id assigns positionId, so setting both on one object keeps whichever call ran last.
	 */
	@JsonIgnore
	public void setId(String id) {
		this.positionId = id;
	}
	/**
     * 岗位id
     */
    @ApiModelProperty("岗位id ")
    @TableId("position_id")
    private String positionId;
    /**
     * 岗位名称
     */
    @ApiModelProperty("岗位名称")
    @TableField("position_name")
    private String positionName;
    /**
     * 岗位类型
     */
    @ApiModelProperty("岗位类型")
    @TableField("position_type")
    private String positionType;
    /**
     * 所属机构
     */
    @ApiModelProperty("所属机构")
    @TableField("org_id")
    private String orgId;
    /**
     * 岗位编码
     */
    @ApiModelProperty("岗位编码")
    @TableField("position_code")
    @NotNull
    private String positionCode;

    public static final String POSITION_ID = "position_id";

    public static final String POSITION_NAME = "position_name";

    public static final String POSITION_TYPE = "position_type";

    public static final String ORG_ID = "org_id";

    public static final String POSITION_CODE = "position_code";

}
