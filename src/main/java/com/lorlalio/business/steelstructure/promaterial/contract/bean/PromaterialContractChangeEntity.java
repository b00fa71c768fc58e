/*
 * Maps one row of ejc_promaterial_contract_change through MyBatis-Plus, each @TableField naming
 * its column, while Lombok @Data writes the accessors and @EqualsAndHashCode(callSuper = true)
 * brings BaseEntity's fields into equality. The contract_id column ties a change bill to a
 * contract row. Five lists that are not columns hold the change's material, fee, clause, stage and
 * admixture rows, and each is declared with changeId as its parent key. Most other columns share
 * their names and Java types with PromaterialContractEntity's, so the two line up by property
 * name.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material contract change bill: the contract's columns its callers copy, with the change's own.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_change")
public class PromaterialContractChangeEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Plain Long link to the contract row. The child lists below are keyed by changeId, not by
     * this value, so it is not what finds this bill's rows.
     */
    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_code")
    private String billCode;

    /**
     * Integer state of the change bill itself, kept apart from the performance status below, which
     * is a String code.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_type")
    private Integer contractType;

    /**
     * Holds a PerformanceStatusEnum code, one of "1" to "5". getEnumByCode returns null for any
     * other text and for null, so whoever resolves this value must handle null.
     */
    @TableField("performance_status")
    private String performanceStatus;

    @TableField("purchase_type")
    private String purchaseType;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    /**
     * Amounts are BigDecimal, so decimal values stay exact. Compare them with compareTo, because
     * equals also compares scale and treats 2.0 and 2.00 as different.
     */
    @TableField("base_money_with_tax")
    private BigDecimal baseMoneyWithTax;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax")
    private BigDecimal contractTax;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("customer_id")
    private Long customerId;

    @TableField("customer_name")
    private String customerName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("supplier_employee_name")
    private String supplierEmployeeName;

    @TableField("supplier_employee_mobile")
    private String supplierEmployeeMobile;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    /**
     * java.util.Date is mutable, and the Lombok getter and setter pass the same instance. Changing
     * a returned date therefore changes this entity too.
     */
    @TableField("sign_date")
    private Date signDate;

    @TableField("sign_place")
    private String signPlace;

    @TableField("project_place")
    private String projectPlace;

    @TableField("memo")
    private String memo;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_tax")
    private BigDecimal detailTax;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;

    @TableField("free_mny")
    private BigDecimal freeMny;

    @TableField("free_tax")
    private BigDecimal freeTax;

    @TableField("free_tax_mny")
    private BigDecimal freeTaxMny;

    @TableField("pay_scale")
    private BigDecimal payScale;

    @TableField("pricing_type")
    private String pricingType;

    @TableField("price_float_type")
    private String priceFloatType;

    @TableField("invoice_type_id")
    private Long invoiceTypeId;

    @TableField("invoice_type_name")
    private String invoiceTypeName;

    @TableField("settlement_payment")
    private String settlementPayment;

    @TableField("signature_status")
    private String signatureStatus;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("contract_file_path")
    private String contractFilePath;

    @TableField("watermark_contract_file_id")
    private Long watermarkContractFileId;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("filing_status")
    private Integer filingStatus;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("draft_type")
    private String draftType;

    /**
     * An Integer wrapper, so a new instance holds null here rather than zero. The same holds for
     * every Integer and Long column in this class.
     */
    @TableField("change_version")
    private Integer changeVersion;

    @TableField("contract_property_code")
    private String contractPropertyCode;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("change_date")
    private Date changeDate;

    @TableField("change_draft_type")
    private String changeDraftType;

    @TableField("change_file_id")
    private Long changeFileId;

    @TableField("change_file_path")
    private String changeFilePath;

    @TableField("change_filing_status")
    private Integer changeFilingStatus;

    @TableField("change_money")
    private BigDecimal changeMoney;

    @TableField("contract_file_highlight_id")
    private Long contractFileHighlightId;

    @TableField("contract_file_highlight_path")
    private String contractFileHighlightPath;

    @TableField("filing_ref")
    private Integer filingRef;

    /**
     * The four before_ columns are plain columns like the rest, and nothing in this class fills
     * them or checks them against the current amounts.
     */
    @TableField("before_contract_name")
    private String beforeContractName;

    @TableField("before_change_mny")
    private BigDecimal beforeChangeMny;

    @TableField("before_change_mny_with_tax")
    private BigDecimal beforeChangeMnyWithTax;

    @TableField("before_change_tax")
    private BigDecimal beforeChangeTax;

    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialContractChangeDetailService", pidName = "changeId")
    private List<PromaterialContractChangeDetailEntity> contractDetailList = new ArrayList<>();

    /**
     * Fee rows follow the same rules: not a column, empty at first, and keyed by changeId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialContractChangeFeeService", pidName = "changeId")
    private List<PromaterialContractChangeFeeEntity> contractFeeList = new ArrayList<>();

    /**
     * Clause rows, declared the same way with promaterialContractChangeClauseService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialContractChangeClauseService", pidName = "changeId")
    private List<PromaterialContractChangeClauseEntity> contractClauseList = new ArrayList<>();

    /**
     * Stage rows, declared the same way with promaterialContractChangeStageService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialContractChangeStageService", pidName = "changeId")
    private List<PromaterialContractChangeStageEntity> contractStageList = new ArrayList<>();

    /**
     * Admixture rows, the fifth list, declared the same way with
     * promaterialContractChangeAdmixtureService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialContractChangeAdmixtureService", pidName = "changeId")
    private List<PromaterialContractChangeAdmixtureEntity> contractAdmixtureList = new ArrayList<>();
}
