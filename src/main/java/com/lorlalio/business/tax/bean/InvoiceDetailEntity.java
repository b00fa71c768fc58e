/*
 * Maps one row of ejc_tax_invoice_detail, the per-invoice lines of a receipt register, for
 * MyBatis-Plus. It adds the invoice's code, number, date, amounts, tax rate and memo to the
 * columns inherited from BaseEntity.
 */
package com.lorlalio.business.tax.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 发票明细: one invoice of a receipt register (receive_id).
 */
@Getter
@Setter
@TableName("ejc_tax_invoice_detail")
public class InvoiceDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the receipt register this line belongs to; it is stored as a plain column with no
     * mapped relation.
     */
    @TableField("receive_id")
    private Long receiveId;

    @TableField("invoice_code")
    private String invoiceCode;

    @TableField("invoice_number")
    private String invoiceNumber;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so the time of day is not carried
     * in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("invoice_date")
    private Date invoiceDate;

    @TableField("invoice_mny")
    private BigDecimal invoiceMny;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    @TableField("invoice_tax_mny")
    private BigDecimal invoiceTaxMny;

    @TableField("memo")
    private String memo;
}
