/*
 * Delete request for rules: id names one rule and ids a batch; neither is required by the type
 * itself.
 */
package com.evtatix.biz.rule.model.dto;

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
public class SysRuleDelParam {
    @ApiModelProperty(value = "规则主键")
    private String id;

    @ApiModelProperty(value = "批量规则主键")
    private List<String> ids;
}
