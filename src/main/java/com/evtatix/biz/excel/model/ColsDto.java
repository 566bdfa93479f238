/*
 * One export column: label is the column title and value the field name.
 */
package com.evtatix.biz.excel.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ColsDto {

    @ApiModelProperty(value = "列名称")
    private String label;

    @ApiModelProperty(value = "字段名")
    private String value;
}
