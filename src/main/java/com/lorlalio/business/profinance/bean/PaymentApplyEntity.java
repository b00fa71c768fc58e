/*
 * Maps a payment application row of ejc_profinance_payment_apply. It also carries two child lists
 * that are not columns: @TableField(exist = false) keeps them out of SQL, and @SubEntity names the
 * service bean and the parent-key field used for the detail and invoice rows. The row can itself
 * be a child of PaymentApplyMainEntity through mainId. Money fields are BigDecimal and status
 * fields are boxed Integer, so null stays distinct from zero.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 付款申请：有合同（paymentContractFlag 0）或无合同（1）的一笔付款，费用明细与发票在子表中
 */
@Data
@TableName("ejc_profinance_payment_apply")
public class PaymentApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    /** 付款申请主单（批量申请时） */
    private Long mainId;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    /**
     * The contract is stored as an id, a code and a name; for a payment without a contract these
     * may be empty.
     */
    private Long contractId;
    private String contractCode;
    private String contractName;
    /** 合同类型编码（ContractTypeEnum） */
    private String sourceCategoryType;
    private Long supplierId;
    private String supplierName;
    private Long payeeId;
    private String payeeName;
    /** 个人垫资 0 否 1 是 */
    private Integer personalPrepaid;
    /** 保存时合同的履约状态 */
    private String contractPerformanceStatus;
    private Long employeeId;
    private String employeeName;
    private String payAccountNum;
    /**
     * Jackson reads and writes this as a day-only string in GMT+8, so any time of day is lost in
     * JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDate;
    /** 0 进度款 1 预付款 2 诉讼款 3 零星材料 4 临时机械（PaymentTypeEnum） */
    private Integer paymentType;
    /** 0 有合同 1 无合同 */
    private Integer paymentContractFlag;
    /** 1 批量付款申请生成 */
    private Integer sourceType;
    /**
     * The applied, approved and actually applied amounts are separate stored values, and this
     * class derives none of them from the others.
     */
    private BigDecimal applyMny;
    private BigDecimal approvalMny;
    private BigDecimal actualApplyMny;
    /** 扣减预付款 */
    private BigDecimal deductAdvancePayment;
    /** 实际支付金额 */
    private BigDecimal actualMny;
    /** 关闭时释放的金额 */
    private BigDecimal releaseMny;
    /** PaymentStatusEnum */
    private Integer paymentStatus;
    /** 0 未关闭 1 已关闭 */
    private Integer closeState;
    private String closeMemo;
    private String memo;

    /**
     * Starting with an empty list means a new entity never exposes null here; each row points back
     * to this application through its payId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "paymentApplyDetailService", pidName = "payId")
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();

    /**
     * The invoices load the same way through the paymentApplyInvoiceService bean, keyed by payId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "paymentApplyInvoiceService", pidName = "payId")
    private List<PaymentApplyInvoiceEntity> paymentApplyInvoiceList = new ArrayList<>();
}
