package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ReceiveInvoice: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveInvoiceVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long invoiceId;
    private Integer invoiceVersion;
    private Long receiveId;
    private BigDecimal currentInvoiceTaxMny;
}
