/*
 * Maps a row of ejc_profinance_payment_apply_invoice, an invoice of a payment apply, linked to
 * that apply by payId.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 付款申请的发票
 */
@Data
@TableName("ejc_profinance_payment_apply_invoice")
public class PaymentApplyInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long payId;
}
