/*
 * Carries one subcontract as a Lombok data object. Equality and hashing include the BaseVO fields.
 * The fields marked ConvertField are copied into the contract pool row. Where an annotation names
 * a targetField, the row field has a different name from the field here. Unmarked fields,
 * including every list, stay on this object only. The lists have no initialiser and start as null.
 * supplementList and the detail, payment and other-cost lists nest further objects, and the
 * generated equals, hashCode and toString walk through all of them.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The subcontract: the fields its callers use; those marked {@link ConvertField} are copied into
 * its contract pool row (BeanConvertorUtil), its own id as the row's sourceId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField(targetField = "sourceId")
    private Long id;

    private Integer addType;

    @ConvertField(targetField = "contractCode")
    private String billCode;

    @ConvertField
    private Integer billState;

    private String companyName;

    private String companyPhone;

    @ConvertField
    private BigDecimal contractMny;

    @ConvertField
    private BigDecimal contractTaxMny;

    private Integer contractTemplateType;

    private Integer contractType;

    private List<ContractDetailVO> detailList;

    private Long guaranteeId;

    private BigDecimal guaranteeProportion;

    private String guaranteeSun;

    @ConvertField
    private Long mainContractId;

    private String managerName;

    private String managerPhone;

    private Long notenderPurchaseId;

    @ConvertField
    private Long orgId;

    @ConvertField
    private String performanceStatus;

    private Integer haveRisk;

    @ConvertField
    private Long projectId;

    @ConvertField
    private String projectName;

    @ConvertField
    private Date signDate;

    private Long signFileId;

    private String signFilePath;

    private String signUserName1;

    private String signUserName2;

    private String signUserName3;

    private String signUserName4;

    private String signUserPhone1;

    private String signUserPhone2;

    private String signUserPhone3;

    private String signUserPhone4;

    private String signatureStatus;

    @ConvertField
    private Integer supplementFlag;

    private Long targetResultId;

    private String validityOfGuarantee;

    private String notenderPurchaseCode;

    private String notenderPurchaseName;

    private Integer partyBAccount;

    private String partyBAddress;

    private String partyBBank;

    private String partyBContact;

    private String partyBCreditCode;

    private String partyBEmail;

    private String partyBFax;

    private String partyBMobile;

    private String partyBPhone;

    private String partyBSiteClerk;

    private Long partyBTaxId;

    private Date plannedFinishDate;

    private Date projectStartDate;

    private String supplierEmployee;

    private String supplierEmployeePhone;

    /**
     * supplierId and supplierName go to the partyb fields, and firstPartyId and firstPartyName go
     * to the partya fields. The supplier's project-manager link and name are copied as well, while
     * the supplier's ID card and post have no annotation and stay on this object only.
     */
    @ConvertField(targetField = "partybId")
    private Long supplierId;

    private String supplierProjectManagerIdCard;

    @ConvertField
    private String supplierProjectManagerLink;

    @ConvertField
    private String supplierProjectManagerName;

    private String supplierProjectManagerPost;

    private Integer temporaryFlag;

    private String whetherRound;

    /**
     * Only the numeric billState is marked for copying. This text form is not, so the pool row
     * never receives it.
     */
    private String billStateName;

    @ConvertField
    private String contractName;

    @ConvertField(targetField = "categoryId")
    private Long contractCategoryId;

    @ConvertField(targetField = "categoryName")
    private String contractCategoryName;

    @ConvertField(targetField = "partyaId")
    private Long firstPartyId;

    @ConvertField(targetField = "partyaName")
    private String firstPartyName;

    @ConvertField(targetField = "partybName")
    private String supplierName;

    private String draftType;

    private String changeDraftType;

    @ConvertField
    private Integer filingStatus;

    @ConvertField
    private String mainContractCode;

    @ConvertField
    private String mainContractName;

    private Date mainContractCreateDate;

    @ConvertField
    private Long parentOrgId;

    @ConvertField
    private String parentOrgCode;

    private Integer billPushFlag;

    private Long signId;

    private Integer signStatus;

    private Long contractFileId;

    private String contractFilePath;

    private Long watermarkContractFileId;

    /**
     * baseTaxMny and contractTax reach the pool row, but taxRate and pricingTypeId below them do
     * not, so the row cannot rebuild the tax from a rate.
     */
    @ConvertField
    private BigDecimal baseTaxMny;

    @ConvertField
    private BigDecimal contractTax;

    private BigDecimal taxRate;

    private Long pricingTypeId;

    /**
     * changeStatus is copied, while changeVersion and effectiveDate are not, so the row shows only
     * the status and not which version is in force.
     */
    @ConvertField
    private Integer changeStatus;

    private Integer changeVersion;

    private Date effectiveDate;

    /**
     * paymentList, otherCostList and detailList have no ConvertField, so child rows never reach
     * the pool row through this mapping.
     */
    private List<ContractPaymentVO> paymentList;

    private List<ContractOtherCostVO> otherCostList;

    /** 补充协议（querySupplementRecord） */
    private List<ContractVO> supplementList;
}
