/*
 * Maps one row of the ejc_quality_company_goals table through MyBatis-Plus, binding each field to
 * the column named in its @TableField. Lombok generates the getters, setters, toString, both
 * constructors and equals/hashCode, and callSuper makes equality include BaseEntity's fields.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.sql.Date;

/**
 * The all-arguments constructor takes only the fields declared here, in source order, and none
 * inherited from BaseEntity.
 */
@Setter
@Getter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_quality_company_goals")
public class CompanyGoalsEntity extends BaseEntity {

    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;

    @TableField("type")
    private String type;

    @TableField("target_file_name")
    private String targetFileName;

    @TableField("target_file")
    private String targetFile;

    /**
     * This is a java.sql.Date that Jackson writes and reads as yyyy-MM-dd in GMT+8, so the JSON
     * carries no time of day.
     */
    @TableField("upload_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date uploadTime;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("description")
    private String description;

}
