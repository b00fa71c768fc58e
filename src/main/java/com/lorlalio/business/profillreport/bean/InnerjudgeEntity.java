/*
 * Maps an inner review bill to ejc_profillreport_innerjudge, with its code, state, org and target
 * plan reviewer.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 内部评审: an inner review, filled by an org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profillreport_innerjudge")
public class InnerjudgeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * targetPlanReviewer is a String with no id column beside it, unlike orgId and orgName.
     */
    @TableField("target_plan_reviewer")
    private String targetPlanReviewer;

}
