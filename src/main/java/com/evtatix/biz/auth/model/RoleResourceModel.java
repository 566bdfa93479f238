/*
 * Holds one user's role keys and resource keys as two lists.
 */
package com.evtatix.biz.auth.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户角色、资源对象
 */
@Data
@NoArgsConstructor
public class RoleResourceModel {

    /**
     * Both lists start empty rather than null, so callers can add to them or iterate them without
     * a null check.
     */
    @ApiModelProperty("角色表主键列表")
    private List<String> roles = new ArrayList<>();

    @ApiModelProperty("资源表主键列表")
    private List<String> permissions = new ArrayList<>();
}
