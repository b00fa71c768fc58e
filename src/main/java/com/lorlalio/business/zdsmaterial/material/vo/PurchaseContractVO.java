/*
 * Carries the header of a purchase contract together with its lines and files. The fields fall
 * into groups: the project and organisation chain; the tender report and recommended winner; the
 * two contract parties; supplier contact and bank data; seal and signature flags; and pricing
 * (price type, floating price, adjustment method, base price). Further groups hold money totals
 * with tax category and rate, a staged payment schedule, quality deposit and guarantee terms,
 * delivery and transport, and links to a main contract, purchase type and handling employee.
 * detailList and fileList start as empty lists, so callers can append without a null check.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 采购合同
 */
@Data
public class PurchaseContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billCode;

    private String projectName;

    private String projectCode;

    private Long projectId;

    /**
     * belongOrg*, org* and parentOrg* each carry an id, code and name for a separate organisation
     * level. This class does not check that the three levels agree with each other.
     */
    private String belongOrgName;

    private Long belongOrgId;

    private String belongOrgCode;

    private String orgName;

    private Long orgId;

    private String orgCode;

    private String parentOrgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private Integer templateType;

    private String tenderReportName;

    private Long tenderReportId;

    private String tenderReportCode;

    private String recommendedWinnerName;

    /**
     * recommendedWinnerId is a String, while the other party and supplier ids here are Long, so
     * the two kinds of id are not interchangeable.
     */
    private String recommendedWinnerId;

    private String recommendedWinnerCode;

    private String upperContractPartyAName;

    private Long upperContractPartyAId;

    private String upperContractPartyACode;

    private String contractCode;

    private String contractName;

    private Integer contractTextType;

    private String standardTemplateName;

    private Long standardTemplateId;

    private BigDecimal winningAmount;

    private String businessEngineer;

    private Long businessEngineerId;

    private String packageCode;

    private String packageName;

    private String nonStandardTemplateDesc;

    private String contractPartyAName;

    private String contractPartyACode;

    private Long contractPartyAId;

    private String projectManagementName;

    private Long projectManagementId;

    private String projectManagementPhone;

    private String invoiceMailAddress;

    private String supplierName;

    private String supplierCode;

    private Long supplierId;

    private Long tenderReportDetailId;

    private String address;

    private String supplierManagerName;

    private Long supplierManagerId;

    private String supplierManagerPhone;

    private Long contactBankId;

    private String contactBank;

    private String contactBankAccount;

    private String companyTaxNo;

    private String contractMailAddress;

    /**
     * sealedFlag and isOfficialSeal are kept as text, while electronicSignatureFlag is a Boolean.
     * This class does not fix the allowed text values.
     */
    private String sealedFlag;

    private String isOfficialSeal;

    private Boolean electronicSignatureFlag;

    private Integer priceType;

    private Boolean isFloatingUnitPrice;

    private String priceAdjustmentMethod;

    private String materialCategoryName;

    /**
     * materialCategoryId, like mainBrandId, is a String, unlike the Long ids used elsewhere in
     * this class.
     */
    private String materialCategoryId;

    private String materialCategoryCode;

    private BigDecimal rawMaterialBasePrice;

    private BigDecimal taxMny;

    private BigDecimal costLimitPrice;

    private String taxCategoryName;

    private Long taxCategoryId;

    private String taxCategoryCode;

    /**
     * rate, tax, mny and taxMny are plain stored totals; nothing in this class recomputes them
     * from detailList.
     */
    private BigDecimal rate;

    private BigDecimal tax;

    private BigDecimal mny;

    private String invoiceTypeName;

    private Long invoiceTypeId;

    /**
     * Each payment stage (advance, delivery, arrival, commissioning, acceptance) has a ratio, a
     * method and a time limit. Most stages use an Integer method with credit days, but
     * commissioning uses a text method with a month count.
     */
    private BigDecimal advancePaymentRatio;

    private Integer advancePaymentMethod;

    private Integer advancePaymentCreditDays;

    private BigDecimal deliveryPaymentRatio;

    private Integer deliveryPaymentMethod;

    private Integer deliveryPaymentCreditDays;

    private BigDecimal arrivalPaymentRatio;

    private Integer arrivalPaymentMethod;

    private Integer arrivalPaymentCreditDays;

    private BigDecimal commissioningPaymentRatio;

    private String commissioningPaymentMethod;

    private Integer commissioningPaymentMonth;

    private BigDecimal acceptancePaymentRatio;

    private Integer acceptancePaymentMethod;

    private Integer acceptancePaymentCreditDays;

    /**
     * The quality deposit follows the same ratio, method and credit-days pattern, with its period
     * held as free text.
     */
    private BigDecimal qualityDepositRatio;

    private Integer qualityDepositMethod;

    private Integer qualityDepositCreditDays;

    private String qualityDepositPeriod;

    private Integer hasBankGuarantee;

    private BigDecimal issueRatio;

    private Integer guaranteePeriod;

    private Integer qualityGuaranteePeriod;

    private Integer enableStatus;

    private Date sealDate;

    private String mainBrandName;

    private String mainBrandId;

    private String mainBrandCode;

    private Integer deliveryDateType;

    private String deliveryAddress;

    private String originPlace;

    private Integer transportMethod;

    private Integer isPackageRecycled;

    private String masterPorterName;

    private Long masterPorterId;

    private String masterPorterCode;

    private String deliveryDateDesc;

    private String overAmountDesc;

    private String remark;

    private Long mainContractId;

    private String mainContractCode;

    private String mainContractName;

    private String purchaseTypeName;

    private Long purchaseTypeId;

    private String contractType;

    private Long employeeId;

    private String employeeName;

    private String employeeCode;

    private Date signDate;

    private List<PurchaseContractDetailVO> detailList = new ArrayList<>();

    private List<PurchaseContractFileVO> fileList = new ArrayList<>();
}
