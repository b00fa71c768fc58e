package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An invoice of the received-invoice pool used on a payment request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long invoiceId;
    private BigDecimal usedInvoiceTaxMny;
    private Long payapplyId;
}
