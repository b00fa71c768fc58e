/*
 * Maps one row of the ejc_prosub_contract table to a MyBatis-Plus entity, with Lombok generating
 * accessors, equals, hashCode and toString. Every persisted field names its column in @TableField,
 * so renaming a Java field leaves the column mapping unchanged. The four list fields are not
 * columns; each carries child rows tied back to this contract through the child's contractId
 * property, as declared by @SubEntity. The change controller reads contractType, addType,
 * pricingTypeId, supplementFlag and performanceStatus to pick bill types and link URLs for
 * target-cost pushes, and writes changeStatus and changeContractSignatureStatus once a change is
 * signed.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing also include the inherited BaseEntity state. The id comes from there, since
 * getId is used on this class while no id field is declared here, so two rows with identical
 * columns but different ids are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The change controller treats 0 as the standard card (laborSubCard or proSubCard in link
     * URLs) and any other value as the direct card. It unboxes this value with ==, so contracts
     * reaching that code need it non-null.
     */
    @TableField("add_type")
    private Integer addType;

    @TableField("agent_user")
    private String agentUser;

    @TableField("base_tax_mny")
    private BigDecimal baseTaxMny;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    @TableField("change_draft_type")
    private String changeDraftType;

    @TableField("change_file_id")
    private Long changeFileId;

    @TableField("change_id")
    private Long changeId;

    /**
     * Set to the 已变更 code of ChangeStatusEnum by the change controller once a change is signed.
     */
    @TableField("change_status")
    private Integer changeStatus;

    @TableField("change_version")
    private Integer changeVersion;


    @TableField("company_name")
    private String companyName;

    @TableField("company_phone")
    private String companyPhone;

    @TableField("contract_category_id")
    private Long contractCategoryId;

    @TableField("contract_category_name")
    private String contractCategoryName;

    @TableField("contract_category_property")
    private String contractCategoryProperty;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_path")
    private String contractFilePath;

    /**
     * This is a boxed Boolean, so besides true and false it can be null when the column is unset.
     * Test it with Boolean.TRUE.equals rather than unboxing it.
     */
    @TableField("contract_file_sync_flag")
    private Boolean contractFileSyncFlag;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    /**
     * In the change controller, 0 selects the labor-subcontract bill types and laborSubList URLs,
     * and any other value selects the professional ones under proSubList. It is unboxed there, so
     * it must be set.
     */
    @TableField("contract_type")
    private Integer contractType;


    @TableField("draft_type")
    private String draftType;

    @TableField("first_party_id")
    private Long firstPartyId;

    @TableField("first_party_name")
    private String firstPartyName;

    @TableField("guarantee_id")
    private Long guaranteeId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("manager_name")
    private String managerName;

    @TableField("manager_phone")
    private String managerPhone;


    @TableField("parent_org_code")
    private String parentOrgCode;


    /**
     * Appended as-is to target-cost link URLs, so a null value shows up there as the text null.
     */
    @TableField("performance_status")
    private String performanceStatus;

    /**
     * The change controller leaves out of target-cost deletion and re-push any contract whose
     * value here equals one fixed id. It calls equals on this field, so the field must be non-null
     * for those contracts.
     */
    @TableField("pricing_type_id")
    private Long pricingTypeId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("sign_date")
    private Date signDate;

    @TableField("sign_id")
    private Long signId;

    @TableField("sign_status")
    private Integer signStatus;

    /**
     * One of four fixed signer slots. signUserNameN belongs with signUserPhoneN below, and a fifth
     * signer has no column.
     */
    @TableField("sign_user_name1")
    private String signUserName1;

    @TableField("sign_user_name2")
    private String signUserName2;

    @TableField("sign_user_name3")
    private String signUserName3;

    @TableField("sign_user_name4")
    private String signUserName4;

    @TableField("sign_user_phone1")
    private String signUserPhone1;

    @TableField("sign_user_phone2")
    private String signUserPhone2;

    @TableField("sign_user_phone3")
    private String signUserPhone3;

    @TableField("sign_user_phone4")
    private String signUserPhone4;

    @TableField("signature_status")
    private String signatureStatus;

    /**
     * Concatenated unencoded into link URLs as the supplementFlag query parameter.
     */
    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("validity_of_guarantee")
    private Date validityOfGuarantee;

    @TableField("watermark_contract_file_id")
    private Long watermarkContractFileId;

    @TableField("change_code")
    private String changeCode;

    @TableField("change_contract_name")
    private String changeContractName;

    /**
     * Filled from the change's String signature status through Integer.valueOf, so that status
     * must be numeric text or a NumberFormatException is thrown.
     */
    @TableField("change_contract_signature_status")
    private Integer changeContractSignatureStatus;

    @TableField("change_date")
    private Date changeDate;

    @TableField("changing_mny")
    private BigDecimal changingMny;

    @TableField("changing_tax_mny")
    private BigDecimal changingTaxMny;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("contract_template_file_id")
    private Long contractTemplateFileId;

    @TableField("contract_template_file_path")
    private String contractTemplateFilePath;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("sign_user_id")
    private Long signUserId;

    @TableField("have_risk")
    private Integer haveRisk;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailService", pidName = "contractId")
    private List<ContractDetailEntity> detailList;

    /**
     * Clause rows, linked the same way as detailList.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractClauseService", pidName = "contractId")
    private List<ContractClauseEntity> clauseList;

    /**
     * Other-cost rows, linked the same way as detailList.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractOtherCostService", pidName = "contractId")
    private List<ContractOtherCostEntity> otherCostList;

    /**
     * Payment rows, linked the same way as detailList.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractPaymentService", pidName = "contractId")
    private List<ContractPaymentEntity> paymentList;

    @TableField("contract_tax")
    private BigDecimal contractTax;

    @TableField("other_cost_mny")
    private BigDecimal otherCostMny;

    @TableField("other_cost_tax_mny")
    private BigDecimal otherCostTaxMny;

    @TableField("sub_contract_mny")
    private BigDecimal subContractMny;

    @TableField("sub_contract_tax")
    private BigDecimal subContractTax;

    @TableField("sub_contract_tax_mny")
    private BigDecimal subContractTaxMny;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("planned_finish_date")
    private Date plannedFinishDate;

    @TableField("project_start_date")
    private Date projectStartDate;

    @TableField("qualify_grant_date")
    private Date qualifyGrantDate;

    @TableField("qualify_valid_till_date")
    private Date qualifyValidTillDate;

    @TableField("safety_certify_grant_date")
    private Date safetyCertifyGrantDate;

    @TableField("safety_certify_valid_till_date")
    private Date safetyCertifyValidTillDate;

    @TableField("sub_type")
    private Integer subType;

    @TableField("contract_file_version_id")
    private Long contractFileVersionId;

    @TableField("contract_template_id")
    private Long contractTemplateId;

    @TableField("first_party_project_manager_id")
    private Long firstPartyProjectManagerId;

    @TableField("invoice_type_id")
    private Long invoiceTypeId;

    @TableField("qualify_id")
    private Long qualifyId;

    @TableField("supplier_project_manager_id")
    private Long supplierProjectManagerId;

    /**
     * Kept as text rather than a number, so any day arithmetic needs parsing first.
     */
    @TableField("contract_days_limit")
    private String contractDaysLimit;

    @TableField("contract_file_version")
    private String contractFileVersion;

    @TableField("contract_template_name")
    private String contractTemplateName;

    @TableField("first_party_project_manager_link")
    private String firstPartyProjectManagerLink;

    @TableField("first_party_project_manager_name")
    private String firstPartyProjectManagerName;

    @TableField("first_party_project_manager_post")
    private String firstPartyProjectManagerPost;

    @TableField("invoice_type_name")
    private String invoiceTypeName;

    @TableField("project_address")
    private String projectAddress;

    @TableField("qualify_certify_no")
    private String qualifyCertifyNo;

    @TableField("qualify_licence_issuing_authority")
    private String qualifyLicenceIssuingAuthority;

    @TableField("qualify_name")
    private String qualifyName;

    @TableField("safety_production_license_no")
    private String safetyProductionLicenseNo;

    @TableField("sign_place")
    private String signPlace;

    @TableField("supplier_project_manager_id_card")
    private String supplierProjectManagerIdCard;

    @TableField("supplier_project_manager_link")
    private String supplierProjectManagerLink;

    @TableField("supplier_project_manager_name")
    private String supplierProjectManagerName;

    @TableField("supplier_project_manager_post")
    private String supplierProjectManagerPost;

    @TableField("filing_status")
    private Integer filingStatus;

    /** 备案引用 (the signature hook sets 0 when a contract is signed) */
    @TableField("filing_ref")
    private Integer filingRef;

    @TableField("org_id")
    private Long orgId;

    @TableField("contract_template_type")
    private Integer contractTemplateType;

    @TableField("main_contract_create_date")
    private Date mainContractCreateDate;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("notender_purchase_id")
    private Long notenderPurchaseId;

    /**
     * Stored as text, whereas guaranteeProportion below is a BigDecimal.
     */
    @TableField("guarantee_sun")
    private String guaranteeSun;

    @TableField("guarantee_proportion")
    private BigDecimal guaranteeProportion;

    @TableField("sign_file_path")
    private String signFilePath;

    @TableField("signed_file_id")
    private Long signedFileId;

    @TableField("target_result_id")
    private Long targetResultId;
}
