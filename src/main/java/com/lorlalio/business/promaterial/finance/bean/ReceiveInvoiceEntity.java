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
 * ReceiveInvoice: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_receive_invoice")
public class ReceiveInvoiceEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("invoice_id")
    private Long invoiceId;

    @TableField("current_invoice_tax_mny")
    private BigDecimal currentInvoiceTaxMny;
}
