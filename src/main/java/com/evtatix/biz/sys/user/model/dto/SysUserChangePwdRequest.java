/*
 * Carries one user's password change: user key, current password and new password, each required
 * to be non-null when Bean Validation runs.
 */
package com.evtatix.biz.sys.user.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

@AllArgsConstructor
@Data
@NoArgsConstructor
@Builder
public class SysUserChangePwdRequest {

    @NotNull
    @ApiModelProperty("用户表主键")
    private String userId;

    @NotNull
    @ApiModelProperty("原始密码")
    private String oldLoginPwd;

    @NotNull
    @ApiModelProperty("新密码")
    private String newLoginPwd;
}
