/*
 * Maps a subcontract settlement header to the ejc_prosub_settle table. It also holds six child
 * lists in memory only: deduct, detail, odd-job, other, picking and salary rows. Each list is
 * marked exist = false, so MyBatis-Plus never treats it as a column, and @SubEntity names the
 * service bean and the child property that carries this settlement's id. The many money columns
 * come mostly in untaxed and taxed pairs and are stored as given, not computed here. The last few
 * fields carry no annotation at all.
 */
package com.lorlalio.business.supbusiness.prosub.settle.bean;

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
 * A subcontract settlement (settleType 0 process, 1 finish, 2 node) that the company pushed to its
 * subcontractor; sourceId is the company's bill id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle")
public class SettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Contract-level amounts are separate columns, kept beside contractTaxMny further down. None
     * is derived from the others here.
     */
    @TableField("contract_bill_tax_mny")
    private BigDecimal contractBillTaxMny;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_pay_mny")
    private BigDecimal contractPayMny;

    @TableField("contract_type")
    private Integer contractType;

    @TableField("create_user_id")
    private Long createUserId;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("memo")
    private String memo;

    @TableField("mny")
    private BigDecimal mny;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("push_cost_tax_mny")
    private BigDecimal pushCostTaxMny;

    @TableField("push_pool_flag")
    private Integer pushPoolFlag;

    @TableField("relation_flag")
    private String relationFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "settleDeductService", pidName = "settleId")
    private List<SettleDeductEntity> settleDeductList;

    /**
     * Unlike the VO row lists, these have no initializer, so each is null until filled.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "settleDetailService", pidName = "settleId")
    private List<SettleDetailEntity> settleDetailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "settleOddjobService", pidName = "settleId")
    private List<SettleOddjobEntity> settleOddjobList;

    @TableField(exist = false)
    @SubEntity(serviceName = "settleOtherService", pidName = "settleId")
    private List<SettleOtherEntity> settleOtherList;

    @TableField(exist = false)
    @SubEntity(serviceName = "settlePickingService", pidName = "settleId")
    private List<SettlePickingEntity> settlePickingList;

    /**
     * Stored as a plain Integer code. Nothing in this entity rejects values outside those listed
     * in the class comment.
     */
    @TableField("settle_type")
    private Integer settleType;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("source_system_id")
    private String sourceSystemId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    /**
     * The process differences come as an untaxed and taxed pair, named like the per-row
     * processDifference and processTaxDifference columns of the detail table. Nothing here sums
     * the rows into them.
     */
    @TableField("total_process_difference")
    private BigDecimal totalProcessDifference;

    @TableField("total_process_tax_difference")
    private BigDecimal totalProcessTaxDifference;

    @TableField("total_tax_mny")
    private BigDecimal totalTaxMny;


    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    /**
     * The per-category process amounts (deduct, odd-job, other, picking) are stored in untaxed and
     * taxed pairs next to the child lists. Nothing in this class adds the lists up into these
     * columns.
     */
    @TableField("deduct_process_mny")
    private BigDecimal deductProcessMny;

    @TableField("deduct_process_tax_mny")
    private BigDecimal deductProcessTaxMny;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("filing_status")
    private Integer filingStatus;

    @TableField("oddjob_process_mny")
    private BigDecimal oddjobProcessMny;

    @TableField("oddjob_process_tax_mny")
    private BigDecimal oddjobProcessTaxMny;

    @TableField("other_process_mny")
    private BigDecimal otherProcessMny;

    @TableField("other_process_tax_mny")
    private BigDecimal otherProcessTaxMny;

    @TableField("picking_process_mny")
    private BigDecimal pickingProcessMny;

    @TableField("picking_process_tax_mny")
    private BigDecimal pickingProcessTaxMny;

    @TableField("proportion_flag")
    private String proportionFlag;

    @TableField("push_cost_mny")
    private BigDecimal pushCostMny;

    @TableField("push_cost_tax")
    private BigDecimal pushCostTax;

    @TableField(exist = false)
    @SubEntity(serviceName = "settleSalaryService", pidName = "settleId")
    private List<SettleSalaryEntity> settleSalaryList;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("settle_date")
    private Date settleDate;

    @TableField("tax")
    private BigDecimal tax;

    /**
     * The previous amounts (lastMny, lastTaxMny) and the running process totals are separate
     * columns. The entity enforces no rule that a total equals the last value plus this
     * settlement's amount.
     */
    @TableField("last_tax_mny")
    private BigDecimal lastTaxMny;

    @TableField("last_mny")
    private BigDecimal lastMny;

    @TableField("total_process_tax_mny")
    private BigDecimal totalProcessTaxMny;

    @TableField("total_process_mny")
    private BigDecimal totalProcessMny;

    /**
     * The node amounts follow the same pairing of a last value and a difference, all as plain
     * columns.
     */
    @TableField("last_node_tax_mny")
    private BigDecimal lastNodeTaxMny;

    @TableField("last_node_mny")
    private BigDecimal lastNodeMny;

    @TableField("total_node_tax_difference")
    private BigDecimal totalNodeTaxDifference;

    @TableField("total_node_difference")
    private BigDecimal totalNodeDifference;

    @TableField("total_settle_payment_tax_mny")
    private BigDecimal totalSettlePaymentTaxMny;

    @TableField("total_settle_payment_mny")
    private BigDecimal totalSettlePaymentMny;

    /**
     * An Integer counter column that nothing in this entity increments.
     */
    @TableField("settle_times")
    private Integer settleTimes;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    private String sourceId;
    private Long supOperateFileId;
    private String projectName;
    private String supplierName;
    private String firstPartyName;
    private String employeeName;
}
