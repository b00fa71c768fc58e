package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 签证索赔记录: a record of a contract, taken up by a claim (claimId) and marked by its quote state
 * (CommonConstants.WYY, SLZ, YSL).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_claim_records")
public class ClaimRecordsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("claim_id")
    private Long claimId;

    @TableField("reply_status")
    private String replyStatus;

    @TableField("quote_status")
    private Integer quoteStatus;
}
