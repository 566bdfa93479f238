/*
 * Pairs a logged-in user's profile with that user's resource list in one response.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录用户信息及资源对象
 */
@Data
@NoArgsConstructor
public class UserInfoResponse {

    @ApiModelProperty("用户信息")
    private UserInfo userInfo;

    @ApiModelProperty("用户资源")
    private List<UserResource> resources;
}
