/*
 * Maps one contract of the contract pool to ejc_conbase_contract_pool through MyBatis-Plus. It
 * holds the contract's own amounts: with and without tax, settlement, change, payment, claim,
 * reply and estimate figures. Beside these are copies of its project, org, department, employee
 * and party names and ids, along with its dates, status codes and card and contract links. Most
 * fields name their column through @TableField. totalClaimTaxMny and totalTeplyMny do not, so
 * their columns follow MyBatis-Plus's default naming.
 */
package com.lorlalio.business.contractbase.pool.contractpool.bean;

import java.math.BigDecimal;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同池中的一份合同
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_contract_pool")
public class ContractPoolEntity extends BaseEntity {

    /**
     * Serialization version id; keep it fixed so that serialized copies stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * sourceId, sourceType and sourceTypeName together identify the record this row was built
     * from.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private String sourceType;

    @TableField("source_type_name")
    private String sourceTypeName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_property")
    private Integer contractProperty;

    @TableField("category_id")
    private Long categoryId;

    @TableField("category_code")
    private String categoryCode;

    @TableField("category_name")
    private String categoryName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("project_address")
    private String projectAddress;

    /**
     * The org and the parent org are each stored as an id, code and name triple, and nothing here
     * keeps the three in step.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("department_id")
    private Long departmentId;

    @TableField("department_name")
    private String departmentName;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("employee_phone")
    private String employeePhone;

    /**
     * Parties A and B have an id and a name, while party C and the joining party are stored by
     * name only.
     */
    @TableField("partya_id")
    private Long partyaId;

    @TableField("partya_name")
    private String partyaName;

    @TableField("partyb_id")
    private Long partybId;

    @TableField("partyb_name")
    private String partybName;

    @TableField("partyc_name")
    private String partycName;

    @TableField("join_party_name")
    private String joinPartyName;

    @TableField("sign_date")
    private Date signDate;

    @TableField("contract_start_date")
    private Date contractStartDate;

    @TableField("contract_finish_date")
    private Date contractFinishDate;

    @TableField("contract_days_limit")
    private Integer contractDaysLimit;

    /**
     * The mny, tax and taxMny triple recurs for contract, base, total settle and total change
     * amounts. The entity stores all three values and derives none of them from the others.
     */
    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax")
    private BigDecimal contractTax;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;
    /** 累计索赔(含税) */
    private BigDecimal totalClaimTaxMny;
    /** 累计批复 */
    private BigDecimal totalTeplyMny;

    @TableField("base_mny")
    private BigDecimal baseMny;

    @TableField("base_tax")
    private BigDecimal baseTax;

    @TableField("base_tax_mny")
    private BigDecimal baseTaxMny;

    /**
     * The field totalTeplyTaxMny is bound to the column total_reply_tax_mny only through this
     * annotation value.
     */
    @TableField("total_reply_tax_mny")
    private BigDecimal totalTeplyTaxMny;

    @TableField("total_settle_mny")
    private BigDecimal totalSettleMny;

    @TableField("total_settle_tax")
    private BigDecimal totalSettleTax;

    @TableField("total_settle_tax_mny")
    private BigDecimal totalSettleTaxMny;

    @TableField("finish_settle_date")
    private Date finishSettleDate;

    @TableField("total_change_mny")
    private BigDecimal totalChangeMny;

    @TableField("total_change_tax")
    private BigDecimal totalChangeTax;

    @TableField("total_change_tax_mny")
    private BigDecimal totalChangeTaxMny;

    @TableField("taotal_change_scale")
    private BigDecimal taotalChangeScale;

    @TableField("total_actual_pay_rec_mny")
    private BigDecimal totalActualPayRecMny;

    @TableField("total_actual_pay_rec_tax_mny")
    private BigDecimal totalActualPayRecTaxMny;

    /**
     * performanceStatus is a String, while changeStatus, handleType and supplementFlag below are
     * Integer codes.
     */
    @TableField("performance_status")
    private String performanceStatus;

    @TableField("change_status")
    private Integer changeStatus;

    @TableField("handle_type")
    private Integer handleType;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    /**
     * mainContractId, mainContractCode and mainContractName copy the main contract, read together
     * with supplementFlag.
     */
    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_name")
    private String mainContractName;

    /**
     * An Integer flag that is paired with estimationTaxMny.
     */
    @TableField("is_estimation")
    private Integer isEstimation;

    @TableField("estimation_tax_mny")
    private BigDecimal estimationTaxMny;

    @TableField("not_include_provisional_mny")
    private BigDecimal notIncludeProvisionalMny;

    @TableField("total_cost_adjust_tax_mny")
    private BigDecimal totalCostAdjustTaxMny;

    /**
     * Three separate links are kept: the PC card, the mobile card and the contract itself.
     */
    @TableField("pc_card_url")
    private String pcCardUrl;

    @TableField("mobile_card_url")
    private String mobileCardUrl;

    @TableField("contract_url")
    private String contractUrl;

    @TableField("supplier_project_manager_name")
    private String supplierProjectManagerName;

    @TableField("supplier_project_manager_link")
    private String supplierProjectManagerLink;

    /**
     * Codes come from FilingStatusEnum: 0 未归档, 1 已归档 and 2 归档中.
     */
    @TableField("filing_status")
    private Integer filingStatus;

    @TableField("bill_state")
    private Integer billState;

    @TableField("add_type")
    private Integer addType;

    @TableField("memo")
    private String memo;

    /**
     * areaName and address are kept apart from projectAddress, and none of the three is filled
     * from another.
     */
    @TableField("area_name")
    private String areaName;

    @TableField("address")
    private String address;

    /**
     * Stored as a text value, not an id.
     */
    @TableField("engineering_type")
    private String engineeringType;
}
