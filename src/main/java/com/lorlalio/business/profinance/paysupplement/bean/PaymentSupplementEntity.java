/*
 * Maps one 付款补录单 row: its state and project, whether the payment is tied to a contract, the
 * contract, supplier and payee, and the payment date and amount. Every column is named explicitly
 * with @TableField, and equals/hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.profinance.paysupplement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 付款补录单: a payment made outside the system, written back as a pay record once approved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_payment_supplement")
public class PaymentSupplementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    /** 0-挂合同 1-不挂合同 */
    @TableField("payment_contract_flag")
    private Integer paymentContractFlag;

    @TableField("contract_id")
    private Long contractId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("payee_id")
    private Long payeeId;

    @TableField("payment_date")
    private Date paymentDate;

    @TableField("pay_mny")
    private BigDecimal payMny;
}
