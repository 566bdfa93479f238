/*
 * Request body for deleting several roles at once by their ids.
 */
package com.evtatix.biz.sys.role.model.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SysRoleDeleteBatchRequest {

    /**
     * Together these reject a null array and one of length zero; the elements themselves are not
     * checked, so an array holding an empty string passes.
     */
    @NotEmpty
    @NotNull
    @ApiModelProperty("角色表主键数组")
    private String[] roleId;

}
