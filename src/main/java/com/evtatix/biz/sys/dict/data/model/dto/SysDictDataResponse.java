/*
 * Carries one dictionary data entry back to API callers as a plain bean, with Lombok generating
 * accessors, equals/hashCode, both constructors and a builder; the Swagger annotations only feed
 * generated API docs.
 */
package com.evtatix.biz.sys.dict.data.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SysDictDataResponse  {

    @ApiModelProperty(value = "字典类型表")
    private String dictDataId;

    @ApiModelProperty(value = "字典类型表")
    private String dictId;

    @ApiModelProperty(value = "返回结果", required = false)
    private String result;

    @ApiModelProperty(value = "标签")
    private String dictKey;

    @ApiModelProperty(value = "键值")
    private String dictValue;

    /**
     * BigDecimal rather than an integer type, so a sort position can hold a fractional value.
     */
    @ApiModelProperty(value = "排序")
    private BigDecimal treeSort;

    /**
     * Kept as a String code rather than an enum; the documented values are 0, 1 and 2.
     */
    @ApiModelProperty(value = "状态：0正常 1删除 2停用")
    private String status;


    @ApiModelProperty(value = "备注")
    private String remarks;

}
