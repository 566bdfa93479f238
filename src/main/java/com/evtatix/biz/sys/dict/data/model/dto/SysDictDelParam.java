/*
 * Request body for deleting dictionary data, holding a single entry ID and a list of IDs for batch
 * deletion; Lombok supplies accessors, constructors and builder.
 */
package com.evtatix.biz.sys.dict.data.model.dto;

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
public class SysDictDelParam {
    @ApiModelProperty(value = "字典数据表ID")
    private String dictDataId;

    @ApiModelProperty(value = "批量字典数据表ID")
    private List<String> dictDataIds;
}
