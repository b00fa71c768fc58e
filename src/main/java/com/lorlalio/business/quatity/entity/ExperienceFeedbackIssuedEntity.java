/*
 * Maps one row of ejc_quality_experience_feedback_issued onto a MyBatis-Plus entity on top of
 * BaseEntity's columns, with Lombok generating accessors and constructors and Jackson formatting
 * the release date.
 */
package com.lorlalio.business.quatity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

/**
 * Equality and hash code also compare BaseEntity's fields, and the all-args constructor takes
 * fields in declaration order, so reordering fields changes its parameter order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_experience_feedback_issued")
public class ExperienceFeedbackIssuedEntity extends BaseEntity {

    @TableField(value = "attribution_type")
    private String attributionType;

    @TableField(value = "specialized")
    private String specialized;

    @TableField(value = "topic")
    private String topic;

    @TableField(value = "substance")
    private String substance;

    @TableField(value = "release_units_id")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private String releaseUnitsId;

    @TableField(value = "release_units_name")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private String releaseUnitsName;

    @TableField(value = "completion")
    private String completion;

    /**
     * Serialized to JSON as day-only text read in the GMT+8 zone, so any time of day is dropped.
     */
    @TableField(value = "release_time")
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date releaseTime;

    @TableField(value = "prepared_user_code")
    private String preparedUserCode;

    @TableField(value = "prepared_user_name")
    private String preparedUserName;

    /**
     * Organisation and parent ids are stored as numbers, with their names kept beside them in this
     * row.
     */
    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

}
