/*
 * Maps the labor subcontract row of ejc_laborsub_contract through MyBatis-Plus. It holds the
 * parties, contract file and template references, licence numbers and dates, both sides' project
 * managers, three groups of amounts and the statuses, plus a changeId column and three child lists
 * with no columns. ChangeEntity and RecordEntity repeat every header column under the same name,
 * so the three can be matched field by field. Only getters and setters are generated.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * 分包合同 (ejc_laborsub_contract).
 */
@Getter
@Setter
@TableName("ejc_laborsub_contract")
public class ContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_name")
    private String contractName;

    @TableField("first_party_id")
    private Long firstPartyId;

    @TableField("first_party_name")
    private String firstPartyName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("sign_date")
    private Date signDate;

    @TableField("sign_place")
    private String signPlace;

    @TableField("pay_scale")
    private BigDecimal payScale;

    /**
     * draftType is an Integer here, unlike ChangeEntity's String changeDraftType.
     */
    @TableField("draft_type")
    private Integer draftType;

    @TableField("contract_file_path")
    private String contractFilePath;

    /**
     * The contract file is referenced by a path, an id, a version id and a version string; nothing
     * here checks that they point at the same file.
     */
    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_template_id")
    private Long contractTemplateId;

    @TableField("contract_template_name")
    private String contractTemplateName;

    @TableField("contract_file_version_id")
    private Long contractFileVersionId;

    @TableField("contract_file_version")
    private String contractFileVersion;

    @TableField("project_address")
    private String projectAddress;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("certificate_no")
    private String certificateNo;

    @TableField("material_licence_issuing_authority")
    private String materialLicenceIssuingAuthority;

    @TableField("material_grant_date")
    private Date materialGrantDate;

    @TableField("material_valid_till_date")
    private Date materialValidTillDate;

    @TableField("safety_production_license_no")
    private String safetyProductionLicenseNo;

    @TableField("safety_certi_grant_date")
    private Date safetyCertiGrantDate;

    @TableField("safety_certi_valid_till_date")
    private Date safetyCertiValidTillDate;

    @TableField("project_start_date")
    private Date projectStartDate;

    @TableField("planned_finish_date")
    private Date plannedFinishDate;

    /**
     * Stored as a String, so computing with the days limit needs parsing first.
     */
    @TableField("contract_days_limit")
    private String contractDaysLimit;

    @TableField("first_party_project_manager_id")
    private Long firstPartyProjectManagerId;

    @TableField("first_party_project_manager_link")
    private String firstPartyProjectManagerLink;

    @TableField("first_party_project_manager_name")
    private String firstPartyProjectManagerName;

    @TableField("first_party_project_manager_post")
    private String firstPartyProjectManagerPost;

    @TableField("second_party_project_manager_id")
    private Long secondPartyProjectManagerId;

    @TableField("second_party_project_manager_id_card")
    private String secondPartyProjectManagerIdCard;

    @TableField("second_party_project_manager_link")
    private String secondPartyProjectManagerLink;

    @TableField("second_party_project_manager_name")
    private String secondPartyProjectManagerName;

    @TableField("second_party_project_manager_post")
    private String secondPartyProjectManagerPost;

    /**
     * Contract, sub-contract and other-cost amounts each come as with-tax, without-tax and tax
     * columns. This class derives none of them from the others, so writers must keep each group
     * consistent.
     */
    @TableField("contract_amt_with_tax")
    private BigDecimal contractAmtWithTax;

    @TableField("contract_amt")
    private BigDecimal contractAmt;

    @TableField("contract_tax_amt")
    private BigDecimal contractTaxAmt;

    @TableField("sub_contract_tax_amt")
    private BigDecimal subContractTaxAmt;

    @TableField("sub_contract_amt_with_tax")
    private BigDecimal subContractAmtWithTax;

    @TableField("sub_contract_amt")
    private BigDecimal subContractAmt;

    @TableField("other_amt")
    private BigDecimal otherAmt;

    @TableField("other_amt_with_tax")
    private BigDecimal otherAmtWithTax;

    @TableField("other_tax_amt")
    private BigDecimal otherTaxAmt;

    /**
     * billState and changeStatus are Integers; signatureStatus is a String.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("signature_status")
    private String signatureStatus;

    @TableField("change_status")
    private Integer changeStatus;

    /**
     * A single Long, so the row refers to one change at a time; ChangeEntity holds contractId in
     * turn.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailService", pidName = "contractId")
    private List<ContractDetailEntity> detailList;

    /**
     * Clauses through contractClauseService; ContractClauseEntity likewise maps contractId to
     * contract_id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractClauseService", pidName = "contractId")
    private List<ContractClauseEntity> clauseList;

    /**
     * Other cost lines through contractOtherCostService, keyed by contractId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractOtherCostService", pidName = "contractId")
    private List<ContractOtherCostEntity> otherCostList;
}
