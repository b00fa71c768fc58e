package com.lorlalio.business.promaterial.taxnew.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The used amount and the fully-used flag that an invoice pool row is given.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReceiveFlagVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal nowUesdInvoiceTaxMny;
    private Integer flag;
}
