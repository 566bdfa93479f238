/*
 * Returns a dictionary's entries together with the type's cascaded flag; each entry carries
 * parentId for nesting.
 */
package com.evtatix.biz.sys.dict.data.model.dto;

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
public class SysDictDataComplexResponse {

    @ApiModelProperty(value = "是否级联")
    private String cascaded;

    @ApiModelProperty(value = "字典数据列表")
    private List<SysDictDataListResponse> data;
}
