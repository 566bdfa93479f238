/*
 * Delete request for dictionary types: dictId names one, dictIds a batch.
 */
package com.evtatix.biz.sys.dict.type.model.dto;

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
public class SysDictTypeDelParam {
    @ApiModelProperty(value = "字典类型表ID")
    private String dictId;

    @ApiModelProperty(value = "批量字典类型表ID")
    private List<String> dictIds;
}
