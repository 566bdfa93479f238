/*
 * Create or update body for a dictionary type with its name, code and the cascaded and system
 * flags.
 */
package com.evtatix.biz.sys.dict.type.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysDictTypeRequest implements Serializable {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "字典类型表主键", required = false)
    private String dictId;
    @ApiModelProperty(value = "字典名称")
    private String dictName;
    @ApiModelProperty(value = "字典编码")
    private String dictType;
    /**
     * Both flags are optional strings matching SysDictType: cascaded 0 means not cascaded, isSys 1
     * means system.
     */
    @ApiModelProperty(value = "是否级联：0否", required = false)
    private String cascaded;
    @ApiModelProperty(value = "是否系统字典：1是", required = false)
    private String isSys;

}
