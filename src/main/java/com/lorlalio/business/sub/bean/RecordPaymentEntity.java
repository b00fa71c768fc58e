/*
 * Maps a payment-condition row of ejc_laborsub_contract_record_payment. It has the payment scale
 * and memo of ContractPaymentEntity, with recordId in place of changeBid and srcTableId holding
 * the Long id of a source row.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 付款记录 (ejc_laborsub_contract_record_payment).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract_record_payment")
public class RecordPaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("payment_scale")
    private BigDecimal paymentScale;

    @TableField("payment_memo")
    private String paymentMemo;

    @TableField("contract_id")
    private Long contractId;

    @TableField("record_id")
    private Long recordId;

    @TableField("src_table_id")
    private Long srcTableId;
}
