/*
 * Carries one invoice line of a subcontract invoice bill to and from callers. It has the same
 * fields as SubInvoiceDetailEntity: invoice header data, goods line quantity, price and amount,
 * rate, tax split and OCR check result.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包发票登记 detail
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubInvoiceDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the owning SubInvoiceVO.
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
    private BigDecimal invoiceDetailNum;
    private BigDecimal invoiceDetailPrice;
    private BigDecimal invoiceDetailMny;
    private BigDecimal rate;
    private BigDecimal mny;
    private BigDecimal tax;
    private BigDecimal taxMny;
    /**
     * The OCR state and check message travel as strings.
     */
    private String ocrState;
    private String ocrCheckMsg;
}
