/*
 * Maps a rule record onto rows of t_sys_rule through MyBatis-Plus annotations. Each field's
 * annotation takes its column name from the public constants declared below it. Lombok generates
 * getters, equality that includes the superclass, and setters that return this for chaining. getId
 * and setId give the ruleId key a generic id alias.
 */
package com.evtatix.biz.rule.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * 数据规则权限
 * </p>
 */
@TableName("t_sys_rule")
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@ApiModel(value = "SysRule对象", description = "")
public class SysRule extends SuperModel {

    private static final long serialVersionUID = 1L;

    /**
     * The table's primary key column, rule_id.
     */
    @ApiModelProperty(value = "规则主键")
    @TableId(value = RULE_ID)
    private String ruleId;

    @ApiModelProperty(value = "规则编码")
    @TableField(value = RULE_CODE)
    @NotNull
    private String ruleCode;

    @ApiModelProperty(value = "规则名称")
    @TableField(value = RULE_NAME)
    private String ruleName;

    /**
     * Like ruleCode, checked for null only by Bean Validation.
     */
    @ApiModelProperty(value = "规则类别")
    @TableField(value = RULE_TYPE)
    @NotNull
    private String ruleType;

    @ApiModelProperty(value = "规则字段")
    @TableField(value = RULE_DATA_CODE)
    private String ruleDataCode;

    @ApiModelProperty(value = "规则条件")
    @TableField(value = RULE_DATA_OPERATION)
    private String ruleDataOperation;

    @ApiModelProperty(value = "规则数据范围")
    @TableField(value = RULE_DATA_SCOPE)
    private String ruleDataScope;

    @ApiModelProperty(value = "规则sql模板")
    @TableField(value = RULE_SQL_TEMPLATE)
    private String ruleSqlTemplate;


    /**
     * These strings must equal the real column names, because the field annotations above read
     * them.
     */
    public static final String RULE_ID = "rule_id";

    public static final String RULE_CODE = "rule_code";

    public static final String RULE_NAME = "rule_name";

    public static final String RULE_TYPE = "rule_type";

    public static final String RULE_DATA_CODE = "rule_data_code";

    public static final String RULE_DATA_OPERATION = "rule_data_operation";

    public static final String RULE_DATA_SCOPE = "rule_data_scope";

    public static final String RULE_SQL_TEMPLATE = "rule_sql_template";
    
    @JsonIgnore
    public String getId(){
        return this.ruleId;
    }

    /**
     * Writes straight to ruleId and, unlike the chained Lombok setters, returns nothing.
     */
    @JsonIgnore
    public void setId(String id){
        this.ruleId = id;
    }


}
