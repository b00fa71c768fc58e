/*
 * Carries a purchase contract's header fields and its equipment lines between the contract
 * services and their callers. Lombok's @Data generates the accessors, and equality also compares
 * BaseVO's fields.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An equipment purchase contract as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Pushed to the contract pool as the contract code.
     */
    private String billCode;
    private Integer billState;
    private String contractCode;
    private String contractName;
    /**
     * Passed to the pool as its performance status.
     */
    private String contractPerformanceState;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private BigDecimal contractMny;
    private BigDecimal contractTaxMny;
    private Date signDate;
    private Long targetResultId;
    /**
     * The first party is pushed to the pool as party A.
     */
    private Long firstPartyId;
    private String firstPartyName;

    /** The equipment lines (mapped from the contract's own). */
    private List<PurchaseContractDetailedEntity> detailList = new ArrayList<>();
}
