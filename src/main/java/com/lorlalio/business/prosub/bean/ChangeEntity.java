/*
 * Maps one row of table ejc_prosub_change through MyBatis-Plus, with each @TableField tying a
 * property to its snake_case column. Lombok's @Data supplies accessors, equals, hashCode and
 * toString, and equality also covers BaseEntity's fields. Four child lists sit beside the columns
 * as non-persisted fields, each tagged with @SubEntity, so the change row and its children travel
 * together as one object.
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

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_change")
public class ChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Amounts are BigDecimal so decimal sums stay exact; like every reference-typed field here
     * they read as null when the column is null, so code that adds them must guard against that.
     */
    @TableField("base_tax_mny")
    private BigDecimal baseTaxMny;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("change_date")
    private Date changeDate;

    /**
     * draftType and changeDraftType are Strings, unlike the Integer states, so comparisons must
     * use equals on text rather than numeric codes.
     */
    @TableField("change_draft_type")
    private String changeDraftType;

    @TableField("change_file_id")
    private Long changeFileId;

    @TableField("change_filing_status")
    private Integer changeFilingStatus;

    @TableField("change_mny")
    private BigDecimal changeMny;

    @TableField("change_tax")
    private BigDecimal changeTax;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("change_watermark_contract_file_id")
    private Long changeWatermarkContractFileId;

    @TableField("contract_category_property")
    private String contractCategoryProperty;

    /**
     * contractDaysLimit is stored as text, so any day arithmetic needs parsing first and must
     * handle a value that is not a number.
     */
    @TableField("contract_days_limit")
    private String contractDaysLimit;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_path")
    private String contractFilePath;

    @TableField("contract_file_version")
    private String contractFileVersion;

    @TableField("contract_file_version_id")
    private Long contractFileVersionId;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Contract, sub-contract and other-cost amounts each come as separate mny, tax and tax_mny
     * columns; the entity derives none of them from another, so setting one leaves its partners
     * unchanged.
     */
    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_tax")
    private BigDecimal contractTax;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("contract_template_id")
    private Long contractTemplateId;

    @TableField("contract_template_name")
    private String contractTemplateName;

    @TableField("contract_type")
    private Integer contractType;

    @TableField("draft_type")
    private String draftType;

    @TableField("first_party_id")
    private Long firstPartyId;

    @TableField("first_party_name")
    private String firstPartyName;

    @TableField("first_party_project_manager_id")
    private Long firstPartyProjectManagerId;

    @TableField("first_party_project_manager_link")
    private String firstPartyProjectManagerLink;

    @TableField("first_party_project_manager_name")
    private String firstPartyProjectManagerName;

    @TableField("first_party_project_manager_post")
    private String firstPartyProjectManagerPost;

    @TableField("invoice_type_id")
    private Long invoiceTypeId;

    @TableField("invoice_type_name")
    private String invoiceTypeName;

    @TableField("other_cost_mny")
    private BigDecimal otherCostMny;

    @TableField("other_cost_tax_mny")
    private BigDecimal otherCostTaxMny;

    @TableField("planned_finish_date")
    private Date plannedFinishDate;

    @TableField("pricing_type_id")
    private Long pricingTypeId;

    @TableField("project_address")
    private String projectAddress;

    @TableField("project_start_date")
    private Date projectStartDate;

    @TableField("qualify_certify_no")
    private String qualifyCertifyNo;

    @TableField("qualify_grant_date")
    private Date qualifyGrantDate;

    @TableField("qualify_id")
    private Long qualifyId;

    @TableField("qualify_licence_issuing_authority")
    private String qualifyLicenceIssuingAuthority;

    @TableField("qualify_name")
    private String qualifyName;

    @TableField("qualify_valid_till_date")
    private Date qualifyValidTillDate;

    @TableField("safety_certify_grant_date")
    private Date safetyCertifyGrantDate;

    @TableField("safety_certify_valid_till_date")
    private Date safetyCertifyValidTillDate;

    @TableField("safety_production_license_no")
    private String safetyProductionLicenseNo;

    @TableField("sign_date")
    private Date signDate;

    @TableField("sign_place")
    private String signPlace;

    @TableField("signature_status")
    private String signatureStatus;

    @TableField("sub_contract_mny")
    private BigDecimal subContractMny;

    @TableField("sub_contract_tax")
    private BigDecimal subContractTax;

    @TableField("sub_contract_tax_mny")
    private BigDecimal subContractTaxMny;

    @TableField("sub_type")
    private Integer subType;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("supplier_project_manager_id")
    private Long supplierProjectManagerId;

    @TableField("supplier_project_manager_id_card")
    private String supplierProjectManagerIdCard;

    @TableField("supplier_project_manager_link")
    private String supplierProjectManagerLink;

    @TableField("supplier_project_manager_name")
    private String supplierProjectManagerName;

    @TableField("supplier_project_manager_post")
    private String supplierProjectManagerPost;

    /**
     * taxRate is held apart from the amounts and nothing here recomputes any tax value from it.
     */
    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("change_file_path")
    private String changeFilePath;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("contract_file_highlight_id")
    private Long contractFileHighlightId;

    @TableField("contract_file_highlight_path")
    private String contractFileHighlightPath;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("filing_ref")
    private Integer filingRef;

    @TableField(exist = false)
    @SubEntity(serviceName = "changeDetailService", pidName = "changeId")
    private List<ChangeDetailEntity> detailList;

    /**
     * Same pattern as detailList: not a column, tagged with its own service and the shared pidName
     * changeId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "changeClauseService", pidName = "changeId")
    private List<ChangeClauseEntity> clauseList;

    @TableField(exist = false)
    @SubEntity(serviceName = "changeOtherCostService", pidName = "changeId")
    private List<ChangeOtherCostEntity> otherCostList;

    /**
     * The payment list follows the same rule, so none of the four lists is filled by a plain
     * select on this table.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "changePaymentService", pidName = "changeId")
    private List<ChangePaymentEntity> paymentList;

    /**
     * performanceStatus is text while billState, changeFilingStatus and filingRef are Integers;
     * each field keeps its column's type, so status checks differ per field.
     */
    @TableField("performance_status")
    private String performanceStatus;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("main_contract_id")
    private Long mainContractId;

    /**
     * supplementFlag and addType are Integer wrappers, so an unset column reads as null rather
     * than 0, and unboxing one without a check throws NullPointerException.
     */
    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("add_type")
    private Integer addType;
}
