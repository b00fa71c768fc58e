package com.lorlalio.business.evaluation.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A contract to be evaluated in a month, as the monthly evaluation's contract queries read it.
 */
@Data
public class ContractInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String contractCode;

    private String contractName;

    private String contractContent;

    private BigDecimal contractTaxMny;

    private Long supplierId;

    private String supplierName;

    private String socialCreditCode;

    private Long orgId;

    private Long projectId;

    private Integer businessType;

    private Integer serviceCategory;
}
