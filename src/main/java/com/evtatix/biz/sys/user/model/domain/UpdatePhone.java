/*
 * Carries a phone-number change: old and new number, login name and verification code, as plain
 * Lombok-generated accessors without validation constraints.
 */
package com.evtatix.biz.sys.user.model.domain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdatePhone {

    @ApiModelProperty("原手机号")
    private String rawPhone;

    @ApiModelProperty("新手机号")
    private String newPhone;

    @ApiModelProperty("登录名")
    private String loginName;

    @ApiModelProperty("验证码")
    private String verificationCode;

}
