/*
 * Carries a subcontract with its parties, signers, guarantee, dates, money and tax figures, bill
 * and filing states. It also holds its detail rows, payment terms, other costs and supplements.
 * supplementList holds further ContractVO objects, so equals, hashCode and toString recurse into
 * them. A contract must never appear among its own supplements. Equality also covers BaseVO's
 * fields.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer addType;

    private String billCode;

    private Integer billState;

    /**
     * managerName, managerPhone, companyName and companyPhone match ManageAuthDto's fields in name
     * and type, so its values can be copied field for field.
     */
    private String companyName;

    private String companyPhone;

    /**
     * BigDecimal amounts compare with scale under the generated equals (200.0 is not equal to
     * 200.00); use compareTo for amount checks.
     */
    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private Integer contractTemplateType;

    private Integer contractType;

    /**
     * Detail rows can nest through ContractDetailVO.children, so walking this list alone does not
     * reach nested rows.
     */
    private List<ContractDetailVO> detailList;

    private Long guaranteeId;

    private BigDecimal guaranteeProportion;

    private String guaranteeSun;

    private Long mainContractId;

    private String managerName;

    private String managerPhone;

    private Long notenderPurchaseId;

    private Long orgId;

    private String performanceStatus;

    private Integer haveRisk;

    private Long projectId;

    private String projectName;

    /**
     * Dates are mutable java.util.Date objects held by reference, so changing one from a getter
     * changes this VO.
     */
    private Date signDate;

    private Long signFileId;

    private String signFilePath;

    /**
     * Four numbered signer slots, each name paired with the signUserPhone field of the same digit.
     */
    private String signUserName1;

    private String signUserName2;

    private String signUserName3;

    private String signUserName4;

    private String signUserPhone1;

    private String signUserPhone2;

    private String signUserPhone3;

    private String signUserPhone4;

    private String signatureStatus;

    private Integer supplementFlag;

    private Long targetResultId;

    private String validityOfGuarantee;

    private String notenderPurchaseCode;

    private String notenderPurchaseName;

    /**
     * Declared as Integer, unlike the other partyB fields, which are strings or ids.
     */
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

    private Long supplierId;

    private String supplierProjectManagerIdCard;

    private String supplierProjectManagerLink;

    private String supplierProjectManagerName;

    private String supplierProjectManagerPost;

    private Integer temporaryFlag;

    private String whetherRound;

    /**
     * A text name held apart from the Integer billState; nothing here keeps the two in step.
     */
    private String billStateName;

    private String contractName;

    private Long contractCategoryId;

    private String contractCategoryName;

    private Long firstPartyId;

    private String firstPartyName;

    private String supplierName;

    private Integer draftType;

    /**
     * Declared as Integer here but as String in ChangeVO, so copying between them needs a
     * conversion.
     */
    private Integer changeDraftType;

    private Integer filingStatus;

    private String mainContractCode;

    private String mainContractName;

    private Date mainContractCreateDate;

    private Long parentOrgId;

    private String parentOrgCode;

    private Integer billPushFlag;

    private Long signId;

    private Integer signStatus;

    private Long contractFileId;

    private String contractFilePath;

    private Long watermarkContractFileId;

    private BigDecimal baseTaxMny;

    private BigDecimal contractTax;

    private BigDecimal taxRate;

    private Long pricingTypeId;

    private Integer changeStatus;

    private Integer changeVersion;

    private Date effectiveDate;

    /**
     * Payment terms of the contract, each a ContractPaymentVO carrying contractId and
     * paymentScale.
     */
    private List<ContractPaymentVO> paymentList;

    private List<ContractOtherCostVO> otherCostList;

    /** 补充协议（querySupplementRecord） */
    private List<ContractVO> supplementList;
}
