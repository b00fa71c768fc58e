/*
 * Maps one row of ejc_zdsmaterial_sub_invoice_detail. Each row gives the header data of an invoice
 * (number, code, header, date, state and quote bill code) and one goods line from it. The line has
 * quantity, unit price, amount, rate, tax split and OCR check result.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包发票登记 detail: one invoice line of the bill (mainId), from an ERP invoice (invoiceId) and its goods line (invoiceDetailId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_sub_invoice_detail")
public class SubInvoiceDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * SubInvoiceEntity names mainId as the pidName of its detailList, so this has to hold the
     * parent bill's id.
     */
    private Long mainId;
    private Long sourceId;
    private Long sourceMainId;
    private Long invoiceId;
    private String erpId;
    private String invoiceNumber;
    private String invoiceCode;
    private String invoiceHeader;
    private Date invoiceDate;
    private Integer invoiceState;
    private String erpQuoteBillCode;
    private Long invoiceDetailId;
    private String goodsName;
    private String invoiceDetailSpec;
    private String invoiceDetailUnitName;
    /**
     * invoiceDetailNum, invoiceDetailPrice and invoiceDetailMny are stored side by side; nothing
     * here derives one from the others.
     */
    private BigDecimal invoiceDetailNum;
    private BigDecimal invoiceDetailPrice;
    private BigDecimal invoiceDetailMny;
    private BigDecimal rate;
    /**
     * mny, tax and taxMny hold the amount without tax, the tax, and the amount with tax.
     */
    private BigDecimal mny;
    private BigDecimal tax;
    private BigDecimal taxMny;
    /**
     * ocrState is a string status; ocrCheckMsg holds the matching message.
     */
    private String ocrState;
    private String ocrCheckMsg;
}
