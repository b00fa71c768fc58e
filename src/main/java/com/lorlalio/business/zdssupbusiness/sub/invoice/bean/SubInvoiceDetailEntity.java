/*
 * Maps one line of a subcontract invoice: goods name, spec, unit, quantity and amounts, rate and
 * tax, the invoice number, and an OCR check state and message.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_sub_invoice_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_invoice_detail")
public class SubInvoiceDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("goods_name")
    private String goodsName;

    /**
     * The amount columns (invoiceDetailMny, mny, taxMny, tax) and rate are stored as given, and
     * this class does not check that they agree.
     */
    @TableField("invoice_detail_mny")
    private BigDecimal invoiceDetailMny;

    @TableField("invoice_detail_num")
    private BigDecimal invoiceDetailNum;

    @TableField("invoice_detail_spec")
    private String invoiceDetailSpec;

    @TableField("invoice_detail_unit_name")
    private String invoiceDetailUnitName;

    /**
     * The invoice number is kept on each line, so lines of one invoice can be grouped by it.
     */
    @TableField("invoice_number")
    private String invoiceNumber;

    @TableField("mny")
    private BigDecimal mny;

    @TableField("ocr_check_msg")
    private String ocrCheckMsg;

    /**
     * ocrState is a String, and ocrCheckMsg holds the text of the same check.
     */
    @TableField("ocr_state")
    private String ocrState;

    @TableField("pid")
    private Long pid;

    @TableField("rate")
    private BigDecimal rate;

    @TableField("tax")
    private BigDecimal tax;

    @TableField("tax_mny")
    private BigDecimal taxMny;
}
