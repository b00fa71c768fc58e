/*
 * Carries the other expense contract between the services, the web layer and the contract pool:
 * header amounts and states, parties, qualification and change details, file references and the
 * row lists. Dates marked JsonFormat are written and read as yyyy-MM-dd HH:mm:ss in GMT+8. The id
 * and tenant id that pushContract and targetCost read come from BaseVO, and equality includes
 * those inherited fields.
 */
package com.lorlalio.business.proother.contract.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.business.proother.contract.bean.ContractOtherFileEntity;
import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他支出合同: the fields marked {@link ConvertField} are copied into the contract pool's row
 * (BeanConvertorUtil), the parties as party A (first party) and party B (supplier).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Chooses the pool card link; only the value 0 selects the non-direct card.
     */
    private Integer addType;

    @ConvertField
    private BigDecimal baseTaxMny;

    /**
     * Renamed to contractCode in the pool row.
     */
    @ConvertField(targetField = "contractCode")
    private String billCode;

    @ConvertField
    private Integer billState;

    /**
     * Not copied to the pool; the approval and withdrawal callbacks set it on the entity to record
     * whether the pool holds the contract.
     */
    private Integer billPushFlag;

    @ConvertField
    private Long orgId;

    @ConvertField
    private Long projectId;

    private String changeCode;

    private String changeContractName;

    private Integer changeContractSignatureStatus;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date changeDate;

    private String changeDraftType;

    private Long changeFileId;

    private Long changeId;

    @ConvertField
    private Integer changeStatus;

    private Integer changeVersion;

    private BigDecimal changingMny;

    private BigDecimal changingTaxMny;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    @ConvertField
    private Integer contractDaysLimit;

    /**
     * For online drafts, approval requires this id. When the file centre lacks it, approval
     * replaces it and contractFilePath with the bill's latest contract attachment.
     */
    private Long contractFileId;

    private String contractFilePath;

    private Boolean contractFileSyncFlag;

    private String contractFileVersion;

    private Long contractFileVersionId;

    /**
     * Sent to the pool, and used as the target-cost money, with contractTaxMny as its tax money.
     */
    @ConvertField
    private BigDecimal contractMny;

    @ConvertField
    private String contractName;

    @ConvertField
    private BigDecimal contractTax;

    @ConvertField
    private BigDecimal contractTaxMny;

    private Long contractTemplateId;

    private String contractTemplateName;

    private Integer contractType;

    /**
     * Kept as a string code and compared with DraftTypeEnum codes. The values "2" and "3" make the
     * file lookup use subContractFile as the source type.
     */
    private String draftType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;

    private Integer filingRef;

    @ConvertField
    private Integer filingStatus;

    @ConvertField(targetField = "partyaId")
    private Long firstPartyId;

    @ConvertField(targetField = "partyaName")
    private String firstPartyName;

    private Long firstPartyProjectManagerId;

    private String firstPartyProjectManagerLink;

    private String firstPartyProjectManagerName;

    private String firstPartyProjectManagerPost;

    private Long invoiceTypeId;

    private String invoiceTypeName;

    @ConvertField
    private String mainContractCode;

    @ConvertField
    private Long mainContractId;

    @ConvertField
    private String mainContractName;

    private BigDecimal otherCostMny;

    private BigDecimal otherCostTaxMny;

    /**
     * Not marked for copying; pushContract sets it on the pool row itself and turns null into in
     * performance.
     */
    private String performanceStatus;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date plannedFinishDate;

    @ConvertField
    private String projectAddress;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date projectStartDate;

    private String qualifyCertifyNo;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date qualifyGrantDate;

    private Long qualifyId;

    private String qualifyLicenceIssuingAuthority;

    private String qualifyName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date qualifyValidTillDate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date safetyCertifyGrantDate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date safetyCertifyValidTillDate;

    private String safetyProductionLicenseNo;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ConvertField
    private Date signDate;

    private String signPlace;

    /**
     * A SignatureStatusEnum code. Withdrawal of online drafts and uploaded contracts is allowed
     * only while it is pending, returned, withdrawn or expired.
     */
    private String signatureStatus;

    private BigDecimal subContractMny;

    private BigDecimal subContractTax;

    private BigDecimal subContractTaxMny;

    /**
     * Copied to the pool and also placed in the pool card's query string.
     */
    @ConvertField
    private Integer supplementFlag;

    @ConvertField(targetField = "partybId")
    private Long supplierId;

    @ConvertField(targetField = "partybName")
    private String supplierName;

    private Long supplierProjectManagerId;

    private String supplierProjectManagerIdCard;

    @ConvertField
    private String supplierProjectManagerLink;

    @ConvertField
    private String supplierProjectManagerName;

    private String supplierProjectManagerPost;

    private Integer targetResultType;

    private BigDecimal taxRate;

    /**
     * On withdrawal or abandoned approval this file is deleted, and the id is cleared only when
     * that deletion succeeds.
     */
    private Long watermarkContractFileId;

    /**
     * The row lists carry no ConvertField mark, so none of them are copied into the pool row.
     */
    private List<ContractDetailEntity> detailList;

    private List<ContractClauseEntity> clauseList;

    private List<ContractOtherCostEntity> otherCostList;

    private List<ContractPaymentEntity> paymentList;

    /**
     * At approval, entries with modelFlag 1 are merged after the main file in seq order.
     */
    private List<ContractOtherFileEntity> otherFileList;
}
