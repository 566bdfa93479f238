/*
 * MyBatis-Plus entity mapped to t_sys_file, holding a file's id, name and download name on top of
 * SuperModel's fields. Equality includes SuperModel's fields, and setters return this so calls can
 * be chained. The string constants repeat the column names for places that need a column as text.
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
 * SysFile 文件信息表
 * </p>
 *
 */
@TableName("t_sys_file")
@ApiModel(value="SysFile对象", description="")
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class SysFile extends SuperModel {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("文件ID")
    @TableId("file_id")
    private String fileId;

    @ApiModelProperty("文件名称")
    @TableField("file_name")
    private String fileName;

    /**
     * The download name is kept apart from fileName, so the name offered to a user can differ from
     * the stored one.
     */
    @ApiModelProperty("文件下载名称")
    @TableField("file_dow_name")
    private String fileDowName;

    public static final String FILE_ID = "file_id";

    public static final String FILE_NAME = "file_name";

    public static final String FILE_DOW_NAME = "file_dow_name";
}
