/*
 * Query filter for listing rules: paging, rule attributes used as filters, status, and sort field
 * and direction, all held as strings.
 */
package com.evtatix.biz.rule.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysRuleParam implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Page and limit arrive as text, so wherever they are parsed a non-numeric or empty value has
     * to be handled.
     */
    @ApiModelProperty(value = "页码", required = false)
    private String page;
    @ApiModelProperty(value = "每页条数", required = false)
    private String limit;
    @ApiModelProperty(value = "规则编码", required = false)
    private String ruleCode;
    @ApiModelProperty(value = "规则名称", required = false)
    private String ruleName;
    @ApiModelProperty(value = "规则类别", required = false)
    private String ruleType;
    /**
     * Field, operation and scope are the inputs a SQL template is built from; RuleEnum.PARAM_ERROR
     * covers the case where they cannot produce one.
     */
    @ApiModelProperty(value = "规则字段", required = false)
    private String ruleDataCode;
    @ApiModelProperty(value = "规则条件", required = false)
    private String ruleDataOperation;
    @ApiModelProperty(value = "规则数据范围", required = false)
    private String ruleDataScope;
    @ApiModelProperty(value = "规则sql模板", required = false)
    private String ruleSqlTemplate;
    /**
     * Status codes are strings: 0 normal, 1 deleted, 2 disabled.
     */
    @ApiModelProperty(value = "状态：0正常 1删除 2停用", required = false)
    private String status;
    @ApiModelProperty(value = "排序字段", required = false)
    private String orderBy;
    @ApiModelProperty(value = "排序方式：asc升序", required = false)
    private String orderType;

}
