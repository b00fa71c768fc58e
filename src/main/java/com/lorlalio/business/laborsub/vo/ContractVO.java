/*
 * View object of a subcontract. It holds the two parties and their project managers, licence and
 * certificate dates, the schedule, amounts with and without tax, state fields, and child lists of
 * details, clauses and other costs.
 */
package com.lorlalio.business.laborsub.vo;

import com.lorlalio.business.sub.bean.ContractClauseEntity;
import com.lorlalio.business.sub.bean.ContractDetailEntity;
import com.lorlalio.business.sub.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 分包合同
 */
@Data
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String contractName;

    private Long firstPartyId;

    private String firstPartyName;

    private Long supplierId;

    private String supplierName;

    private Date signDate;

    private String signPlace;

    /**
     * A single scale for the whole contract, held apart from the per-condition scales in
     * ContractPaymentVO.
     */
    private BigDecimal payScale;

    private Integer draftType;

    private String contractFilePath;

    private Long contractFileId;

    private Long contractTemplateId;

    private String contractTemplateName;

    private Long contractFileVersionId;

    private String contractFileVersion;

    private String projectAddress;

    private Long materialId;

    private String materialName;

    private String certificateNo;

    private String materialLicenceIssuingAuthority;

    private Date materialGrantDate;

    private Date materialValidTillDate;

    private String safetyProductionLicenseNo;

    private Date safetyCertiGrantDate;

    private Date safetyCertiValidTillDate;

    private Date projectStartDate;

    private Date plannedFinishDate;

    /**
     * Text, not a number, so this class neither parses nor checks it.
     */
    private String contractDaysLimit;

    private Long firstPartyProjectManagerId;

    private String firstPartyProjectManagerLink;

    private String firstPartyProjectManagerName;

    private String firstPartyProjectManagerPost;

    private Long secondPartyProjectManagerId;

    private String secondPartyProjectManagerIdCard;

    private String secondPartyProjectManagerLink;

    private String secondPartyProjectManagerName;

    private String secondPartyProjectManagerPost;

    /**
     * Each cost group, namely contract, subcontract and other, has three amounts: with tax,
     * without tax, and tax. This class keeps none of them consistent, so a caller that changes one
     * must set the others.
     */
    private BigDecimal contractAmtWithTax;

    private BigDecimal contractAmt;

    private BigDecimal contractTaxAmt;

    private BigDecimal subContractTaxAmt;

    private BigDecimal subContractAmtWithTax;

    private BigDecimal subContractAmt;

    private BigDecimal otherAmt;

    private BigDecimal otherAmtWithTax;

    private BigDecimal otherTaxAmt;

    /**
     * billState is an Integer code while signatureStatus is a String; they are separate states and
     * are not derived from each other.
     */
    private Integer billState;

    private String signatureStatus;

    private Integer changeStatus;

    private Long changeId;

    /**
     * The child lists hold sub-module entities rather than VOs and start as null, not as empty
     * lists, so check them before iterating.
     */
    private List<ContractDetailEntity> detailList;

    private List<ContractClauseEntity> clauseList;

    private List<ContractOtherCostEntity> otherCostList;
}
