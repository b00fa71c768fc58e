/*
 * Maps a settlement's fee row to its table; SettlementFeeVO carries exactly the same fields.
 */
package com.lorlalio.business.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fee row of a settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement_fee")
public class SettlementFeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settlementId;
    private Long sourceId;
    private Long sourceDetailId;
    private String feeName;
    private BigDecimal feeNum;
    private BigDecimal feeMny;
    private BigDecimal feeTaxMny;
    /**
     * The subject and wbs fields end in Fee, unlike the plain names on material rows, so copying
     * by property name between the two row types does not match them.
     */
    private Long subjectIdFee;
    private String subjectCodeFee;
    private String subjectNameFee;
    private Long wbsIdFee;
    private String wbsCodeFee;
    private String wbsNameFee;
}
