package com.lorlalio.business.tax.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 收票登记: a received invoice, found by its number when an invoice is recognised.
 */
@Getter
@Setter
@TableName("ejc_tax_invoice_receive")
public class InvoiceReceiveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("invoice_number")
    private String invoiceNumber;

    @TableField("invoice_tax_mny")
    private BigDecimal invoiceTaxMny;
}
