/*
 * Maps one row of the ejc_quality_company_goals table to a MyBatis-Plus entity, binding each field
 * to its column through @TableField. Lombok generates the accessors, toString, and an
 * equals/hashCode that also compares BaseEntity's state.
 */
package com.lorlalio.business.quatity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.sql.Date;

/**
 * @ClassName CompanyGoalsEntity
 * @Desc 公司目标实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@TableName("ejc_quality_company_goals")
public class CompanyGoalsEntity extends BaseEntity {


    /**
     * Stored as free text in the type column, and no set of allowed values is enforced here.
     */
    @TableField("type")
    private String type;

    /**
     * 目标文件名称
     */
    @TableField("target_file_name")
    private String targetFileName;
    /**
     * 目标文件
     */
    @TableField("target_file")
    private String targetFile;

    /**
     * 上传时间
     */
    @TableField("upload_time")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date uploadTime;

    /**
     * The organisation id and its name sit in separate columns, so nothing in this class keeps the
     * two matching.
     */
    @TableField("org_id")
    private Long orgId;
    @TableField("org_name")
    private String orgName;
    @TableField("parent_org_id")
    private Long parentOrgId;
    @TableField("parent_org_name")
    private String parentOrgName;

    public CompanyGoalsEntity() {
    }
}
