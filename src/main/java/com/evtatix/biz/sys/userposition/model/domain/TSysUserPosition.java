/*
 * Maps one row of t_sys_user_position, linking a user id to a job position id. The class declares
 * no TableId and no id field, so MyBatis-Plus sees no primary key and its by-id operations do not
 * apply to it. Unlike the other entities here it does not extend SuperModel, so it has only these
 * two columns.
 */
package com.evtatix.biz.sys.userposition.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 用户岗位关联表
 *
 */
@Data
@Accessors(chain = true)
@TableName(value = "t_sys_user_position")
@ApiModel(value = "TSysUserPosition对象", description = "用户岗位关联表")
public class TSysUserPosition implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id")
    @TableField(value = "user_id")
    private String userId;
    /**
     * 岗位id（t_sys_job_position.position_id）
     */
    @ApiModelProperty(value = "岗位id")
    @TableField(value = "position_id")
    private String positionId;
    /**
     * Column-name constants matching the TableField values above.
     */
    public static final String USER_ID = "user_id";
    public static final String POSITION_ID = "position_id";
}
