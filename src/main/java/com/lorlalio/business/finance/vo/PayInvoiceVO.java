/*
 * Links an invoice and its version to a payment application, with an amount in
 * currentInvoiceTaxMny.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long payapplyId;

    private Long invoiceId;

    private Integer invoiceVersion;

    private BigDecimal currentInvoiceTaxMny;
}
