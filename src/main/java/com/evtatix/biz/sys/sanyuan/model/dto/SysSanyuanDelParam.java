/*
 * Request body for deleting SanYuan approval records, carrying one id or a list of ids for batch
 * deletion; neither field is validated here.
 */
package com.evtatix.biz.sys.sanyuan.model.dto;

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
public class SysSanyuanDelParam {
    @ApiModelProperty(value = "三员审批操作id")
    private String id;

    @ApiModelProperty(value = "批量三员审批操作id")
    private List<String> ids;
}
