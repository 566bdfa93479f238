/*
 * Create or update body for a dictionary entry; it can name the dictionary by dictId or by the
 * type code dictType, and carries status and remarks besides the entry fields.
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
public class SysDictDataRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Swagger's required flag only documents which fields are optional: dictDataId, parentId,
     * dictType, treeSort, status and remarks are marked optional, but nothing here enforces the
     * rest.
     */
    @ApiModelProperty(value = "字典数据表", required = false)
    private String dictDataId;
    @ApiModelProperty(value = "字典类型表")
    private String dictId;
    @ApiModelProperty(value = "父级编号", required = false)
    private String parentId;
    @ApiModelProperty(value = "字典编码", required = false)
    private String dictType;
    @ApiModelProperty(value = "标签")
    private String dictKey;
    @ApiModelProperty(value = "键值")
    private String dictValue;
    @ApiModelProperty(value = "排序", required = false, example = "0.0")
    private BigDecimal treeSort;
    /**
     * Status codes are 0 normal, 1 deleted, 2 disabled.
     */
    @ApiModelProperty(value = "状态：0正常 1删除 2停用", required = false)
    private String status;
    @ApiModelProperty(value = "备注", required = false)
    private String remarks;

}
