/*
 * Carries one purchase contract as the price library takes it in: its code and name, its
 * performance status, the organisation and supplier, the amounts with and without tax, and the
 * sign date. Lombok builds the accessors, and equals/hashCode also take in BaseVO's fields.
 */
package com.lorlalio.business.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase contract as the price library takes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private String contractCode;
    private String contractName;
    private String performanceStatus;
    private Long orgId;
    private String orgName;
    private Long supplierId;
    private String supplierName;
    /**
     * contractMny and contractTaxMny are two independent values, so setting one never updates the
     * other.
     */
    private BigDecimal contractMny;
    private BigDecimal contractTaxMny;
    private Date signDate;
    private Long targetResultId;
}
