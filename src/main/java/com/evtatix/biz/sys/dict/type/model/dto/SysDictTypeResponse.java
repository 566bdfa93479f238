/*
 * Result of a dictionary type write: the affected type's id and a result text.
 */
package com.evtatix.biz.sys.dict.type.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SysDictTypeResponse  {

    @ApiModelProperty(value = "字典类型表")
    private String dictId;

    @ApiModelProperty(value = "返回结果", required = false)
    private String result;

}
