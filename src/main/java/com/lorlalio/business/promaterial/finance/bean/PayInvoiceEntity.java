package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayInvoice: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_invoice")
public class PayInvoiceEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("invoice_id")
    private Long invoiceId;

    @TableField("used_invoice_tax_mny")
    private BigDecimal usedInvoiceTaxMny;
}
