/*
 * Links a receipt (receiveId) to one invoice and the taxed amount drawn from it, as a Lombok @Data
 * object whose equality includes BaseVO's fields.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An issued invoice drawn on by a receipt.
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
