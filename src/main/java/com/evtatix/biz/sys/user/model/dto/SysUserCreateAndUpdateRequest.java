/*
 * Request body for creating or updating a user, limited to id, login name, display name and
 * organisation; it carries no password and no validation annotations, so those checks fall to its
 * handler.
 */
package com.evtatix.biz.sys.user.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@NoArgsConstructor
@Builder
public class SysUserCreateAndUpdateRequest {

    @ApiModelProperty("用户表主键")
    private String userId;

    @ApiModelProperty("登录名")
    private String loginName;

    @ApiModelProperty("用户姓名")
    private String userName;

    @ApiModelProperty("组织机构id")
    private String orgId;
}
