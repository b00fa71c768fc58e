/*
 * Links a pay application (payapplyId) to an invoice and its version in ejc_finance_pay_invoice
 * and records currentInvoiceTaxMny. ReceiveInvoiceEntity has the same shape but is keyed by
 * receiveId.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_pay_invoice")
public class PayInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private Long invoiceId;

    private String invoiceVersion;

    private BigDecimal currentInvoiceTaxMny;
}
