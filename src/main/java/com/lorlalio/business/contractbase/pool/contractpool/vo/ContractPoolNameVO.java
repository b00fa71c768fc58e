/*
 * Holds one contract of the pool list with its names, per the class comment. It carries the pool's
 * amounts, org, party, settlement and change fields. Compared with ContractPoolVO, several fields
 * have other types: orgId, employeeId and signDate are text here. It also adds customer, supplier,
 * schedule and text date fields. Lombok generates accessors and equality that includes the BaseVO
 * fields.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同池列表中的一份合同（带名称）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractPoolNameVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String sourceType;

    private String sourceTypeName;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private Integer contractProperty;

    private Long categoryId;

    private String categoryCode;

    private String categoryName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private String projectAddress;

    /**
     * Text here, while ContractPoolVO keeps orgId as a Long.
     */
    private String orgId;

    private String orgCode;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private Long departmentId;

    private String departmentName;

    /**
     * Text here, unlike the Long employeeId of ContractPoolVO.
     */
    private String employeeId;

    private String employeeName;

    private String employeePhone;

    private Long partyaId;

    private String partyaName;

    private Long partybId;

    private String partybName;

    private String partycName;

    private String joinPartyName;

    /**
     * The sign date as text rather than a Date.
     */
    private String signDate;

    private Date contractStartDate;

    private Date contractFinishDate;

    private Integer contractDaysLimit;

    private BigDecimal contractMny;

    private BigDecimal contractTax;

    private BigDecimal contractTaxMny;

    private BigDecimal baseMny;

    private BigDecimal baseTax;

    private BigDecimal baseTaxMny;

    private BigDecimal totalTeplyTaxMny;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTax;

    private BigDecimal totalSettleTaxMny;

    private Date finishSettleDate;

    private BigDecimal totalChangeMny;

    private BigDecimal totalChangeTax;

    private BigDecimal totalChangeTaxMny;

    private BigDecimal taotalChangeScale;

    private BigDecimal totalActualPayRecMny;

    private BigDecimal totalActualPayRecTaxMny;

    private String performanceStatus;

    private Integer changeStatus;

    private Integer handleType;

    private Integer supplementFlag;

    private Long mainContractId;

    private String mainContractCode;

    private String mainContractName;

    private Integer isEstimation;

    private BigDecimal notIncludeProvisionalMny;

    private BigDecimal totalCostAdjustTaxMny;

    private String pcCardUrl;

    private String contractUrl;

    private String supplierProjectManagerName;

    private String supplierProjectManagerLink;

    private Integer filingStatus;

    private Integer billState;

    private Integer addType;

    private String memo;

    private String contractStatus;

    private BigDecimal costChangeTotalMny;

    private BigDecimal costChangeTotalTaxMny;

    private String constructionPartner;

    private String contractPartyc;

    private Long customerId;

    private String customerName;

    /**
     * A text department id beside the Long departmentId above.
     */
    private String deptId;

    /**
     * endDate and startDate are text, separate from the Date fields contractStartDate and
     * contractFinishDate.
     */
    private String endDate;

    private Integer schedule;

    private String startDate;

    private String supplierCode;

    private Long supplierId;
}
