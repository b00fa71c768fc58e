/*
 * Links a receipt (receiveId) to an invoice and its version in ejc_finance_receive_invoice with
 * currentInvoiceTaxMny; it mirrors PayInvoiceEntity, which is keyed by payapplyId.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_receive_invoice")
public class ReceiveInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long receiveId;

    private Long invoiceId;

    private BigDecimal currentInvoiceTaxMny;

    private String invoiceVersion;
}
