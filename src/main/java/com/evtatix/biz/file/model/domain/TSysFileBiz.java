/*
 * MyBatis-Plus entity for t_sys_file_biz, linking one stored file to a business record. Business
 * id, business code and field code say where the file is attached, and fileId holds the key of a
 * t_sys_file row. Equality includes SuperModel's fields, setters chain, and the constants repeat
 * the column names.
 */
package com.evtatix.biz.file.model.domain;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

/**
 * <p>
 * TSysFileBiz 文件关联信息表
 * </p>
 *
 */
@TableName("t_sys_file_biz")
@ApiModel(value="TSysFileBiz对象", description="")
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class TSysFileBiz extends SuperModel {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("主键ID")
    @TableId("id")
    private String id;

    @ApiModelProperty("业务ID")
    @TableField("biz_id")
    private String bizId;

    @ApiModelProperty("业务编码")
    @TableField("biz_code")
    private String bizCode;

    /**
     * The field code narrows the link to one field of the record, so one record can hold files
     * under several fields.
     */
    @ApiModelProperty("业务字段编码")
    @TableField("biz_col_code")
    private String bizColCode;

    /**
     * Same column name as SysFile.FILE_ID; it holds the key of the linked file row.
     */
    @ApiModelProperty("文件ID")
    @TableField("file_id")
    private String fileId;

    public static final String ID = "id";

    public static final String BIZ_ID = "biz_id";

    public static final String BIZ_CODE = "biz_code";

    public static final String BIZ_COL_CODE = "biz_col_code";

    public static final String FILE_ID = "file_id";
}
