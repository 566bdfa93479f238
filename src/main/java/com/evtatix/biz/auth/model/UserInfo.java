/*
 * Profile of a logged-in user: identity, display data, organization and role list, built with
 * Lombok's builder or setters.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 登录用户信息对象
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UserInfo {

    @ApiModelProperty("用户表主键")
    private String userId;

    @ApiModelProperty("用户类型")
    private String userType;

    @ApiModelProperty("用户姓名")
    private String userName;

    @ApiModelProperty("用户头像")
    private String photoUrl;

    @ApiModelProperty("登录名")
    private String loginName;

    @ApiModelProperty("组织机构主键")
    private String orgId;

    @ApiModelProperty("组织机构名称")
    private String orgName;

    /**
     * All ancestor organization keys held in one string, unlike roles, which is a list.
     */
    @ApiModelProperty("组织机构所有父级主键")
    private String parentIds;

    /**
     * Has no default value, so roles stays null until set, unlike the lists in RoleResourceModel.
     */
    @ApiModelProperty("用户角色")
    private List<UserRole> roles;
}
