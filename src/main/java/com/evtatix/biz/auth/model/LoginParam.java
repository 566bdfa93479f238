/*
 * Request body carrying a login name and password, with Lombok supplying accessors, equality, a
 * builder and both constructors.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Data
@NoArgsConstructor
@Builder
public class LoginParam {

    @ApiModelProperty("登录名")
    private String loginname;

    @ApiModelProperty("密码")
    private String password;
}
