/*
 * Holds one row of table ejc_proequipmentcorp_ac_contract through MyBatis-Plus, with Lombok
 * accessors and an equals that includes the base entity's fields. The change fields describe the
 * change in progress: the change service fills them when a change is saved and clears them when it
 * is deleted.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer addType;

    /**
     * queryDetailRecord divides the summed change amount by this to get a percent rate. A null or
     * non-positive value leaves the rate at zero.
     */
    private BigDecimal baseTaxMny;

    private String billCode;

    /**
     * Together with signatureStatus, this lets queryDetailRecord allow a new change only in the
     * passed or committed state.
     */
    private Integer billState;

    private Integer billPushFlag;

    private Long orgId;

    private Long parentOrgId;

    private Long projectId;

    private String changeCode;

    private String changeContractName;

    private Integer changeContractSignatureStatus;

    /**
     * Jackson writes and reads this as yyyy-MM-dd HH:mm:ss in GMT+8, and the other date fields use
     * the same pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date changeDate;

    private String changeDraftType;

    private Long changeFileId;

    /**
     * While changeStatus is 变更中, addConvertByConId returns this change instead of building a new
     * draft.
     */
    private Long changeId;

    /**
     * Becomes 变更中 when a change is saved and 已变更 when one takes effect. On delete it returns to
     * 未变更 only if no other live change remains.
     */
    private Integer changeStatus;

    /**
     * A new draft takes this plus one, or 1 when it is null. deleteById subtracts one, so it must
     * be non-null there.
     */
    private Integer changeVersion;

    /**
     * The pending change's amount minus its tax, e.g. 1130 - 130 = 1000. deleteById sets it to
     * zero.
     */
    private BigDecimal changingMny;

    private BigDecimal changingTaxMny;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Integer contractDaysLimit;

    /**
     * insertOrUpdate removes this id from a change's attachment ids.
     */
    private Long contractFileId;

    private String contractFilePath;

    private Boolean contractFileSyncFlag;

    private String contractFileVersion;

    private Long contractFileVersionId;

    /**
     * Copied from the change when it takes effect. The target-cost push sends this contract total,
     * not the change amount.
     */
    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTax;

    private BigDecimal contractTaxMny;

    private Long contractTemplateId;

    private String contractTemplateName;

    private Integer contractType;

    private String draftType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;

    private Integer filingRef;

    private Integer filingStatus;

    private Long firstPartyId;

    private String firstPartyName;

    private Long firstPartyProjectManagerId;

    private String firstPartyProjectManagerLink;

    private String firstPartyProjectManagerName;

    private String firstPartyProjectManagerPost;

    private Long invoiceTypeId;

    private String invoiceTypeName;

    private String mainContractCode;

    private Long mainContractId;

    private String mainContractName;

    private BigDecimal otherCostMny;

    private BigDecimal otherCostTaxMny;

    private String performanceStatus;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date plannedFinishDate;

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
    private Date signDate;

    private String signPlace;

    /**
     * This is text compared with the signed code, while the change's status is kept as an Integer
     * in changeContractSignatureStatus.
     */
    private String signatureStatus;

    private BigDecimal subContractMny;

    private BigDecimal subContractTax;

    private BigDecimal subContractTaxMny;

    private Integer supplementFlag;

    private Long supplierId;

    private String supplierName;

    private Long supplierProjectManagerId;

    private String supplierProjectManagerIdCard;

    private String supplierProjectManagerLink;

    private String supplierProjectManagerName;

    private String supplierProjectManagerPost;

    private Integer targetResultType;

    private BigDecimal taxRate;

    /**
     * IGNORED makes an update write this column even when the value is null, so a null clears it.
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Long watermarkContractFileId;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailService", pidName = "contractId")
    private List<ContractDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractClauseService", pidName = "contractId")
    private List<ContractClauseEntity> clauseList;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractOtherCostService", pidName = "contractId")
    private List<ContractOtherCostEntity> otherCostList;

    /**
     * When a change takes effect, the stored clauses and payment stages are deleted by id and the
     * change's rows are inserted again as new rows.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractPaymentService", pidName = "contractId")
    private List<ContractPaymentEntity> paymentList;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractOtherFileService", pidName = "contractId")
    private List<ContractOtherFileEntity> otherFileList;

    private String memo;
}
