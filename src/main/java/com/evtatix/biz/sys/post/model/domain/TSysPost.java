/*
 * Maps one row of the t_sys_post table to an object through MyBatis-Plus annotations. Lombok
 * generates the accessors, setters that return the object so calls can chain, a builder, and
 * equality that also compares the inherited SuperModel state. The string constants at the end
 * repeat the column names so query code can name columns without writing the literals.
 */
package com.evtatix.biz.sys.post.model.domain;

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
 * TSysPost 岗位信息表
 * </p>
 *
 */
@TableName("t_sys_post")
@ApiModel(value="TSysPost对象", description="")
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class TSysPost extends SuperModel {

    private static final long serialVersionUID=1L;

    /**
     * The id column is the primary key, and it is held as a String.
     */
    @ApiModelProperty("主键ID")
    @TableId("id")
    private String id;

    @ApiModelProperty("部门id")
    @TableField("dept_id")
    private String deptId;

    @ApiModelProperty("组织机构id")
    @TableField("org_id")
    private String orgId;

    @ApiModelProperty("岗位名称")
    @TableField("post_name")
    private String postName;


    /**
     * The process status, reference id and process instance id are plain strings, and the entity
     * itself places no check on their values.
     */
    @ApiModelProperty("流程状态")
    @TableField("process_status")
    private String processStatus;

    @ApiModelProperty("关联ID")
    @TableField("ref_id")
    private String refId;

    @ApiModelProperty("流程实例ID")
    @TableField("process_id")
    private String processId;

    @ApiModelProperty("父级ID")
    @TableField("parent_id")
    private String parentId;

    /**
     * Each constant equals the column name in the matching TableId or TableField annotation, so
     * renaming a column means changing both.
     */
    public static final String ID = "id";

    public static final String DEPT_ID = "dept_id";

    public static final String ORG_ID = "org_id";

    public static final String POST_NAME = "post_name";

    public static final String PROCESS_STATUS = "process_status";

    public static final String REF_ID = "ref_id";

    public static final String PROCESS_ID = "process_id";

    public static final String PARENT_ID = "parent_id";
}
