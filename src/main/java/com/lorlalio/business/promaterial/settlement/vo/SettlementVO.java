/*
 * Carries a settlement header with its material and fee rows between the service and its callers,
 * and as the elements of SettlementRecordVO and ContractSettlementRecordVO lists. Most fields
 * match SettlementEntity by name and type; settlementDateStr, billCodeLink and billStateName exist
 * only here, while the entity's currentApplyAmount, remainCanApplyAmount and collect list have no
 * field here.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material or concrete settlement with its rows, as the settlement service and ContractMapper's settlement list give it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Copying from an entity by property name leaves these three null.
     */
    private String settlementDateStr;
    private String billCodeLink;
    private String billStateName;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String contractPropertyCode;
    private String contractPropertyName;
    private Long supplierId;
    private String supplierName;
    private Date settlementDate;
    private Integer settlementType;
    /**
     * Integer codes, as on SettlementEntity, where 0 and 1 are the values in use for both.
     */
    private Integer signatureType;
    private BigDecimal settlementMny;
    private BigDecimal settlementTaxMny;
    private BigDecimal currentSettlementMny;
    private BigDecimal currentSettlementTaxMny;
    private BigDecimal pushCostMny;
    private BigDecimal pushCostTaxMny;
    private String relationFlag;
    private String proportionFlag;
    private String billPushFlag;
    private Integer signStatus;
    private Integer signatureStatus;
    private String systemId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private List<SettlementDetailVO> settlementDetailList;
    private List<SettlementFeeVO> settlementFeeList;
}
