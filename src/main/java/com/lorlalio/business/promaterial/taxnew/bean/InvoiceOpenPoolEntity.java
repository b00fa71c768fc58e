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
 * InvoiceOpenPool: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_invoice_open_pool")
public class InvoiceOpenPoolEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("use_invoice_tax_mny")
    private BigDecimal useInvoiceTaxMny;
}
