/*
 * Carries a steel material contract's header between services: its codes, state, names, the ids of
 * its org, project, customer and supplier, its money amounts and sign date, plus its detail rows.
 * Lombok @Data generates the accessors, and equals and hashCode include BaseVO's fields as well as
 * these.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract: the fields of its entity that its callers and its contract pool row read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String contractName;

    private Integer contractType;

    private String performanceStatus;

    private String purchaseType;

    private String targetResultId;

    private Long orgId;

    private Long projectId;
    /**
     * Detail rows; this stays null until a caller sets it, since the field has no initializer.
     */
    private List<PromaterialContractDetailVO> contractDetailList;

    private String contractPropertyCode;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private BigDecimal contractTax;

    private Date signDate;

    private Long parentOrgId;

    private String parentOrgName;

    private Long customerId;

    private String customerName;

    private Long supplierId;

    private String supplierName;
}
