/*
 * Carries one invoice detail line to and from the page and the far side as plain Lombok data with
 * no mapping annotations. It holds the goods name, spec, unit, quantity and amounts, the OCR check
 * state and message for the line, and pid, which links the line to its invoice.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of SubInvoiceDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubInvoiceDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String goodsName;

    private BigDecimal invoiceDetailMny;

    private BigDecimal invoiceDetailNum;

    private String invoiceDetailSpec;

    private String invoiceDetailUnitName;

    private String invoiceNumber;

    private BigDecimal mny;

    private String ocrCheckMsg;

    private String ocrState;

    private Long pid;

    private BigDecimal rate;

    private BigDecimal tax;

    private BigDecimal taxMny;
}
