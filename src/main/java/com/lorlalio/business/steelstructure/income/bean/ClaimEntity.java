/*
 * Maps one row of table ejc_steel_claim through MyBatis-Plus, with Lombok writing accessors and an
 * equals and hashCode that also call BaseEntity's. The row points to its project and contract only
 * by id values.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 签证索赔: a claim of a project, with the amount claimed and the amount the owner replied.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_claim")
public class ClaimEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("claim_tax_mny")
    private BigDecimal claimTaxMny;

    @TableField("reply_tax_mny")
    private BigDecimal replyTaxMny;

    /**
     * replyDate and commitDate are mutable java.util.Date objects; Lombok's getter returns the
     * stored object itself, so changing the returned Date changes this entity.
     */
    @TableField("reply_date")
    private Date replyDate;

    /**
     * The claim record (ClaimRecordsEntity) the claim quotes.
     */
    @TableField("is_replay_bill")
    private Integer isReplayBill;
    /**
     * A nullable Long; nothing in this class ties it to isReplayBill.
     */
    @TableField("replay_bill_id")
    private Long replayBillId;
    /**
     * An Integer here, while ClaimRecordsEntity keeps its replyStatus as a String, so values taken
     * from one cannot be compared with equals against the other.
     */
    @TableField("reply_status")
    private Integer replyStatus;
    @TableField("reply_mny")
    private BigDecimal replyMny;
    @TableField("reply_tax")
    private BigDecimal replyTax;
    @TableField("reply_duration")
    private String replyDuration;
    @TableField("contract_id")
    private Long contractId;
    @TableField("bill_push_flag")
    private String billPushFlag;
    @TableField("bill_type")
    private String billType;
    @TableField("claim_mny")
    private BigDecimal claimMny;
    @TableField("commit_date")
    private Date commitDate;
}
