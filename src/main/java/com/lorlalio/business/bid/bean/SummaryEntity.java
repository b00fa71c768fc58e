/*
 * Maps ejc_bid_summary, the summary of one enrolment. Besides the result it holds the enrolment id
 * and the project code.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标总结：报名单（enrollId）的投标结果（0 中标）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_summary")
public class SummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("enroll_id")
    private Long enrollId;

    @TableField("engineering_code")
    private String engineeringCode;

    /**
     * BidStageEnum has stage 5 for a summary that won and stage 6 for one that did not.
     */
    @TableField("bid_result")
    private Integer bidResult;
}
