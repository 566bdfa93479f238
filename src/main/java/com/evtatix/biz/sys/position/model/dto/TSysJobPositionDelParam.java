/*
 * Request body for deleting job positions, carrying either a single id or a list of ids for batch
 * deletion; nothing here validates either field.
 */
package com.evtatix.biz.sys.position.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TSysJobPositionDelParam {
    @ApiModelProperty(value = "岗位id")
    private String id;

    @ApiModelProperty(value = "批量岗位id")
    private List<String> ids;
}
