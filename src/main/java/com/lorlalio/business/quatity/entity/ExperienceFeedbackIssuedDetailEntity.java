/*
 * Maps one row of ejc_quality_experience_feedback_issued_detail to a MyBatis-Plus entity, binding
 * each field to the column named in its @TableField. Lombok generates the accessors, toString, and
 * an equals/hashCode that also include BaseEntity's fields. Both java.sql.Date fields are written
 * to JSON as yyyy-MM-dd, evaluated in GMT+8.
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

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@TableName("ejc_quality_experience_feedback_issued_detail")
public class ExperienceFeedbackIssuedDetailEntity extends BaseEntity {

    /**
     * A plain Long column with no association mapping declared, so callers must load any row it
     * refers to themselves.
     */
    @TableField("issued_id")
    private Long issuedId;

    /**
     * 发布日期
     */
    @TableField("release_time")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date releaseTime;

    /**
     * 归属类型
     */
    @TableField("attribution_type")
    private String attributionType;

    /**
     * 专业
     */
    @TableField("specialized")
    private String specialized;

    /**
     * 主题
     */
    @TableField("topic")
    private String topic;

    /**
     * 内容
     */
    @TableField("substance")
    private String substance;

    /**
     * 附件
     */
    @TableField("annex")
    private String annex;

    /**
     * 上传部门id
     */
    @TableField("upload_department_id")
    private String uploadDepartmentId;

    /**
     * 上传部门
     */
    @TableField("upload_department_name")
    private String uploadDepartmentName;

    /**
     * 上传时间
     */
    @TableField("upload_time")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date uploadTime;

    /**
     * 状态
     */
    @TableField("state")
    private String state;

    /**
     * 是否库管理员发布
     */
    @TableField("is_bank")
    private Boolean isBank;

    /**
     * 单据状态
     */
    @TableField("bill_status")
    private Integer billStatus;

    /**
     * 制单人编码
     */
    @TableField("prepared_user_code")
    private String preparedUserCode;

    /**
     * 制单人
     */
    @TableField("prepared_user_name")
    private String preparedUserName;

	@TableField("org_id")
	private Long orgId;

	@TableField("org_name")
	private String orgName;

	@TableField("parent_org_id")
	private Long parentOrgId;

	@TableField("parent_org_name")
	private String parentOrgName;

    public ExperienceFeedbackIssuedDetailEntity() {
    }
}
