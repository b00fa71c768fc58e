package com.lorlalio.business.promaterial.taxnew.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * InvoiceReceivePool: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_invoice_receive_pool")
public class InvoiceReceivePoolEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("used_invoice_tax_mny")
    private BigDecimal usedInvoiceTaxMny;

    @TableField("invoice_tax_mny")
    private BigDecimal invoiceTaxMny;

    @TableField("invoice_number")
    private BigDecimal invoiceNumber;

    @TableField("flag")
    private String flag;
}
