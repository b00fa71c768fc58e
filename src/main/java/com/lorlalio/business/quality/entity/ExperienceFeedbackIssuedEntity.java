/*
 * Maps one row of table ejc_quality_experience_feedback_issued through MyBatis-Plus, adding
 * release, organisation and state columns to the fields inherited from BaseEntity. Lombok
 * generates accessors, a no-arg and an all-args constructor, and equals/hashCode that also compare
 * the BaseEntity fields. Detail rows are held in detailList, which has no column (exist = false)
 * and is linked to this parent through the SubEntity annotation's issuedId key. The no-arg
 * constructor starts detailList as an empty list, but the all-args constructor stores whatever
 * list it is given, including null.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @ClassName: ExperienceFeedbackIssuedEntity
 * @Description: 经验反馈下发
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_quality_experience_feedback_issued")
public class ExperienceFeedbackIssuedEntity extends BaseEntity {

    @TableField(value = "create_user_name")
    private String createUserName;

    @TableField(value = "update_user_name")
    private String updateUserName;

    @TableField(value = "attribution_type")
    private String attributionType;

    @TableField(value = "specialized")
    private String specialized;

    @TableField(value = "topic")
    private String topic;

    @TableField(value = "substance")
    private String substance;

    @TableField(value = "annex")
    private String annex;

    @TableField(value = "annex_name")
    private String annexName;

    @TableField(value="release_units_id")
    private String releaseUnitsId;

    @TableField(value="release_units_name")
    private String releaseUnitsName;

    /**
     * Boxed Boolean, so this is null when the column is null or never set, and unboxing it without
     * a check throws.
     */
    @TableField(value="is_issued")
    private Boolean isIssued;

    @TableField(value="completion")
    private String completion;

    /**
     * Jackson writes and parses this as a string in yyyy-MM-dd HH:mm:ss form in the GMT+8 zone, so
     * JSON clients get that wall-clock text rather than an epoch number.
     */
    @TableField(value="release_time")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date releaseTime;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

    @TableField(value = "code")
    private String code;

    /**
     * Boxed Integer, so a missing state arrives as null rather than 0.
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 子表
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "ExpFeedbackIssuedDetailDaoImpl", pidName = "issuedId")
    private List<ExperienceFeedbackIssuedDetailEntity> detailList = new ArrayList<>();

}
