/*
 * Maps one row of ejc_promaterial_pay_invoice, recording how much of a pool invoice's taxed amount
 * a payment request (payapplyId) uses.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An invoice of the invoice pool used on a payment request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_invoice")
public class PayInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long invoiceId;
    private BigDecimal usedInvoiceTaxMny;
    private Long payapplyId;
}
