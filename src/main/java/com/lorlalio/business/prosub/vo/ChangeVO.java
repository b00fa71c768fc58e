/*
 * Holds one change or visa record (变更、签证单) as a Lombok data object. It carries the record's
 * amounts, dates, party and qualification details, and file references. It also holds four child
 * lists and a nested list of further ChangeVO records. Lombok generates the accessors, toString,
 * equals and hashCode. With callSuper set to true, equality and hashing also take in the fields
 * inherited from BaseVO. No field has a default, so every value, including each list, starts as
 * null until it is set.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 变更、签证单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeVO extends BaseVO {

    /**
     * The serialized form stays compatible as long as this value is not changed, even when fields
     * are added to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Amounts such as this one are BigDecimal, so they keep exact decimal values and avoid binary
     * floating-point rounding.
     */
    private BigDecimal baseTaxMny;

    private String billCode;

    private Integer billState;

    /**
     * Date is mutable, and the Lombok getter hands back the stored instance itself, so a caller
     * that changes it also changes this object.
     */
    private Date changeDate;

    private String changeDraftType;

    private Long changeFileId;

    private Integer changeFilingStatus;

    private BigDecimal changeMny;

    private BigDecimal changeTax;

    private Integer changeVersion;

    private Long changeWatermarkContractFileId;

    private String contractCategoryProperty;

    private String contractDaysLimit;

    private Long contractFileId;

    private String contractFilePath;

    private String contractFileVersion;

    private Long contractFileVersionId;

    private Long contractId;

    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTax;

    private BigDecimal contractTaxMny;

    private Long contractTemplateId;

    private String contractTemplateName;

    private Integer contractType;

    private String draftType;

    private Long firstPartyId;

    private String firstPartyName;

    private Long firstPartyProjectManagerId;

    private String firstPartyProjectManagerLink;

    private String firstPartyProjectManagerName;

    private String firstPartyProjectManagerPost;

    private Long invoiceTypeId;

    private String invoiceTypeName;

    private BigDecimal otherCostMny;

    private BigDecimal otherCostTaxMny;

    private Date plannedFinishDate;

    private Long pricingTypeId;

    private String projectAddress;

    private Date projectStartDate;

    private String qualifyCertifyNo;

    private Date qualifyGrantDate;

    private Long qualifyId;

    private String qualifyLicenceIssuingAuthority;

    private String qualifyName;

    private Date qualifyValidTillDate;

    private Date safetyCertifyGrantDate;

    private Date safetyCertifyValidTillDate;

    private String safetyProductionLicenseNo;

    private Date signDate;

    private String signPlace;

    private String signatureStatus;

    private BigDecimal subContractMny;

    private BigDecimal subContractTax;

    private BigDecimal subContractTaxMny;

    private Integer subType;

    private Long supplierId;

    private String supplierName;

    private Long supplierProjectManagerId;

    private String supplierProjectManagerIdCard;

    private String supplierProjectManagerLink;

    private String supplierProjectManagerName;

    private String supplierProjectManagerPost;

    private BigDecimal taxRate;

    private String changeFilePath;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long contractFileHighlightId;

    private String contractFileHighlightPath;

    private Date effectiveDate;

    private Integer filingRef;

    /**
     * These four child lists have no initialiser and are null on a new object, so callers must
     * check for null before iterating.
     */
    private List<ChangeDetailVO> detailList;

    private List<ChangeClauseVO> clauseList;

    private List<ChangeOtherCostVO> otherCostList;

    private List<ChangePaymentVO> paymentList;

    private BigDecimal allChangeMny;

    private BigDecimal beforeChangeMny;

    private BigDecimal beforeChangeTaxMny;

    private BigDecimal changeMnyRate;

    private Boolean editFlag;

    private Integer addType;

    private Integer changeNum;

    private Integer supplementFlag;

    /**
     * Each nested ChangeVO is compared, hashed and printed in turn by the generated equals,
     * hashCode and toString, so these calls walk the whole nested list.
     */
    private List<ChangeVO> changeList;

    private String beforeContractName;

    private List<Long> attachIds;

    private Long orgId;

    private Long projectId;

    private Long mainContractId;

    private String performanceStatus;
}
