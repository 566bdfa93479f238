/*
 * Lombok-generated data holder pairing a boolean result with a list of resource id strings, built
 * through the builder or either constructor.
 */
package com.evtatix.biz.sys.resource.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysResourceCheckResponse {

    @ApiModelProperty(value = "返回结果")
    private boolean result;

    /**
     * Stays null unless the builder or constructor sets it.
     */
    @ApiModelProperty(value = "返回结果")
    private List<String> resourceIds;
}
