/*
 * Flat view of one dictionary entry: its dictionary type code, label and value, without any ids.
 */
package com.evtatix.biz.sys.dict.data.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SysDicDTO  {

    @ApiModelProperty(value = "字典编码")
    private String dictTypeKey;

    @ApiModelProperty(value = "标签")
    private String dictKey;

    @ApiModelProperty(value = "键值")
    private String dictValue;

}
