/*
 * One dictionary entry as returned in lists: ids, parent, label, value and sort number, without
 * remarks or parentIds.
 */
package com.evtatix.biz.sys.dict.data.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysDictDataListResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "字典数据表")
    private String dictDataId;
    @ApiModelProperty(value = "字典类型表")
    private String dictId;
    @ApiModelProperty(value = "父级编号")
    private String parentId;
    @ApiModelProperty(value = "标签")
    private String dictKey;
    @ApiModelProperty(value = "键值")
    private String dictValue;
    /**
     * As a BigDecimal, 1.0 and 1.00 serialize differently though they sort the same.
     */
    @ApiModelProperty(value = "排序", example = "0.0")
    private BigDecimal treeSort;

}
