package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PayInvoice: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayInvoiceVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long invoiceId;
    private BigDecimal usedInvoiceTaxMny;
    private Long payapplyId;
}
