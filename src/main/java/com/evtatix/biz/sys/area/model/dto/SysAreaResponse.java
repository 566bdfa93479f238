/*
 * Serializable response object for one area record, sent back to API callers. Lombok generates the
 * accessors, equals/hashCode, a builder and both an empty and an all-fields constructor, and the
 * Swagger annotations describe each field in the generated API docs. Sort order and tree level are
 * BigDecimal values, while status is a string code.
 */
package com.evtatix.biz.sys.area.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 区域表返回
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SysAreaResponse implements Serializable {
	
	/**
	 * Fixed serial version, so serialized instances stay readable across rebuilds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 4154221398502785953L;

	/**
     * 区域编码
     */
	@ApiModelProperty(value = "区域编码", required = false)
    private String    areaId;
	
	/**
	 * Omitting required leaves the Swagger default of false, so this field is documented the same
	 * way as the others.
	 */
	@ApiModelProperty("区域代码")
    private String    areaCode;
	
    /**
     * 父级编号
     */
	@ApiModelProperty(value = "父级编号", required = false)
    private String    parentId;
	
    /**
     * 区域名称
     */
	@ApiModelProperty(value = "区域名称", required = false)
    private String    areaName;
    
    /**
     * 区域类型
     */
	@ApiModelProperty(value = "区域类型", required = false)
    private String    areaType;
    
    /**
     * 本级排序号（升序）
     */
	@ApiModelProperty(value = "本级排序号（升序）", required = false, example = "0.0")
    private BigDecimal treeSort;
    
    /**
     * 层次级别
     */
	@ApiModelProperty(value = "层次级别", required = false, example = "0.0")
    private BigDecimal treeLevel;
    
    /**
     * 状态：0正常 1删除 2停用
     */
	@ApiModelProperty(value = "状态：0正常 1删除 2停用", required = false)
    private String    status;
    
    /**
     * 备注
     */
	@ApiModelProperty(value = "备注", required = false)
    private String    remarks;
    
    /**
     * 返回结果
     */
	@ApiModelProperty(value = "返回结果", required = false)
    private String    result;

}
