package com.lorlalio.business.promaterial.taxnew.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An issued invoice in the invoice pool, with how much of it receipts have used.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_invoice_open_pool")
public class InvoiceOpenPoolEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal useInvoiceTaxMny;
    private String invoiceNumber;
    private BigDecimal invoiceTaxMny;
    private Long contractId;
}
