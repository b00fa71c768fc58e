/*
 * Maps ejc_bid_enroll, the bid enrolment bill. Lombok generates the accessors, and its
 * equals/hashCode include the BaseEntity fields (callSuper = true).
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标报名单：开标日期、跟进人、来源信息跟踪单（sourceId）与投标状态、阶段
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_enroll")
public class EnrollEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("source_id")
    private Long sourceId;

    /**
     * IEnrollService.queryBidOpeningSoon selects on this date, covering today through seven days
     * ahead.
     */
    @TableField("bidding_date")
    private Date biddingDate;

    @TableField("follow_person")
    private Long followPerson;

    /**
     * Holds a BidStateEnum code: 1 while tracking, 2 once ended.
     */
    @TableField("bid_state")
    private Integer bidState;

    /**
     * Holds a BidStageEnum code such as 3, 5 or 6.
     */
    @TableField("bid_stage")
    private Integer bidStage;
}
