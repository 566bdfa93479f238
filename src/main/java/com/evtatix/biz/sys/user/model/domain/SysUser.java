/*
 * Maps one row of t_sys_user to a MyBatis-Plus entity: login name and password, display name, user
 * type, photo, organisation id, last login IP and time, and a key identifier. The static constants
 * repeat the column names from the annotations, so a column rename must update both.
 */
package com.evtatix.biz.sys.user.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * SysUser 用户信息表
 * </p>
 *
 */
@TableName("t_sys_user")
@ApiModel(value="SysUser对象", description="")
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class SysUser extends SuperModel {

    private static final long serialVersionUID=1L;

    /**
     * userId is the table key through TableId; every other field maps through TableField.
     */
    @ApiModelProperty("用户表主键")
    @TableId("user_id")
    private String userId;

    @ApiModelProperty("登录名")
    @TableField("login_name")
    private String loginName;

    @ApiModelProperty("登录密码")
    @TableField("login_pwd")
    private String loginPwd;

    @ApiModelProperty("用户姓名")
    @TableField("user_name")
    private String userName;

    @ApiModelProperty("用户类型")
    @TableField("user_type")
    private String userType;

    @ApiModelProperty("用户头像")
    @TableField("photo_url")
    private String photoUrl;

    /**
     * orgId holds an organisation id as a string; nothing here checks that it refers to an
     * existing organisation.
     */
    @ApiModelProperty("组织机构id")
    @TableField("org_id")
    private String orgId;

    @ApiModelProperty("最后登录IP")
    @TableField("login_ip")
    private String loginIp;

    /**
     * loginDate is a LocalDateTime and so carries no time zone.
     */
    @ApiModelProperty("最后登录时间")
    @TableField("login_date")
    private LocalDateTime loginDate;

    @ApiModelProperty("用户KEY标识")
    @TableField("user_key_pid")
    private String userKeyPid;

    /**
     * Column-name constants; each must equal its field's TableId or TableField value.
     */
    public static final String USER_ID = "user_id";

    public static final String LOGIN_NAME = "login_name";

    public static final String LOGIN_PWD = "login_pwd";

    public static final String USER_NAME = "user_name";

    public static final String USER_TYPE = "user_type";

    public static final String PHOTO_URL = "photo_url";

    public static final String ORG_ID = "org_id";

    public static final String LOGIN_IP = "login_ip";

    public static final String LOGIN_DATE = "login_date";

    public static final String USER_KEY_PID = "user_key_pid";
}
