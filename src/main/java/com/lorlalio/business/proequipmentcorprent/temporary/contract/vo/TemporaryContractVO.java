/*
 * Carries the contract fields that pushContract copies into a contract pool entry; the id it reads
 * is inherited from BaseVO. contractPerformanceState goes to the pool as the performance status.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of TemporaryContract that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporaryContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String contractPerformanceState;

    private String billCode;

    private String contractName;

    private Long projectId;

    private Long orgId;

    private Long parentOrgId;

    private Long supplierId;

    private String supplierName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
