/*
 * Serializable Lombok holder of one row's amortization settings, with its material, material type
 * and organisation by id, name or code; it is not a BaseVO, so equality compares only these
 * fields.
 */
package com.lorlalio.business.pro.ownrmat.vo;

import java.math.BigDecimal;

import lombok.Data;

import java.io.Serializable;

@Data
public class AmortizationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal residualValueRate;

    private String usePeriod;

    private Integer amortizationStatus;

    private Long id;

    private Long materialId;

    private String materialName;

    private Long materialTypeId;

    private String materialTypeName;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private Integer rowType;

    private Long tenantId;
}
