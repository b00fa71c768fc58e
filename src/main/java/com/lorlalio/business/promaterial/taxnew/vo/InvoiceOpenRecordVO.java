/*
 * Result of getInvoiceOpenRecord, which fills only invoiceTaxMny; contractTaxMny and taxRate stay
 * null unless a caller sets them.
 */
package com.lorlalio.business.promaterial.taxnew.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 合同的开票登记：已开票含税金额，以及合同含税金额与税率
 */
@Data
public class InvoiceOpenRecordVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal invoiceTaxMny;

    private BigDecimal contractTaxMny;

    private BigDecimal taxRate;
}
