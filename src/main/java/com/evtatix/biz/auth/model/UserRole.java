/*
 * One role of a user, key plus name, nested in UserInfo's roles list; Lombok equality compares
 * both fields.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 用户角色对象
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UserRole {

    @ApiModelProperty("角色表主键")
    private String roleId;

    @ApiModelProperty("角色名称")
    private String roleName;
}
