package com.lorlalio.business.promaterial.taxnew.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A received invoice in the invoice pool, with how much of it payment requests have used.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_invoice_receive_pool")
public class InvoiceReceivePoolEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal usedInvoiceTaxMny;
    private BigDecimal invoiceTaxMny;
    private String invoiceNumber;
    private Integer flag;
}
