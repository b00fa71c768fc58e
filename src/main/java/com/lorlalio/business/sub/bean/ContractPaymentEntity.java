/*
 * Maps a payment-condition row of ejc_laborsub_contract_payment: a paymentScale BigDecimal and a
 * memo, tied to a contract by contractId, with changeBid as a second Long link.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 合同付款条件 (ejc_laborsub_contract_payment).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract_payment")
public class ContractPaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("payment_scale")
    private BigDecimal paymentScale;

    @TableField("payment_memo")
    private String paymentMemo;

    @TableField("contract_id")
    private Long contractId;

    @TableField("change_bid")
    private Long changeBid;
}
