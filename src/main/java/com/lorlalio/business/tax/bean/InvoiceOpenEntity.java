package com.lorlalio.business.tax.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 开票登记: a sales invoice opened to a customer, on a contract or none; the receipts that use it
 * write back the amount used (use_invoice_tax_mny).
 */
@Getter
@Setter
@TableName("ejc_tax_invoice_open")
public class InvoiceOpenEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("contract_id")
    private Long contractId;

    @TableField("customer_id")
    private Long customerId;

    @TableField("invoice_tax_mny")
    private BigDecimal invoiceTaxMny;

    @TableField("use_invoice_tax_mny")
    private BigDecimal useInvoiceTaxMny;
}
