/*
 * Maps one row of ejc_promaterial_pay_contract_settle. It links a payment request (payapplyId) to
 * a settlement (settleId) and holds the settlement's amount and the amounts applied and paid
 * against it.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement that a payment request pays, with its applied and paid amounts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_contract_settle")
public class PayContractSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal bodyApplyMny;
    private BigDecimal sumPayMny;
    private Long settleId;
    private Long payapplyId;
    private BigDecimal bodyApplyMnyBeforeClose;
    private String settleCode;
    private BigDecimal settleMny;
}
