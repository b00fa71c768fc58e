/*
 * Holds one payment application: its bill, organisation, project and contract, the supplier, payee
 * and applying employee, and the requested, approved and actual amounts. Its detail and invoice
 * rows travel with it as entity lists. The fields from minApplyDate on are filled only when they
 * are computed, so they can be null on a plain read.
 */
package com.lorlalio.business.profinance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 付款申请；后半部分是查询上期申请（queryLastApply）与导出时算出的值
 */
@Data
public class PaymentApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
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
    private Long contractId;
    private String contractCode;
    private String contractName;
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
     * The date is exchanged as day-only text in GMT+8, which means a time sent with it is lost.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDate;
    private Integer paymentType;
    private Integer paymentContractFlag;
    private Integer sourceType;
    /** 批量申请中的付款对象：1 供应商 2 内部员工 */
    private Integer payTargetType;
    /**
     * The amounts are BigDecimal, so sums and differences keep exact decimal places.
     */
    private BigDecimal applyMny;
    private BigDecimal approvalMny;
    private BigDecimal actualApplyMny;
    private BigDecimal deductAdvancePayment;
    private BigDecimal actualMny;
    private BigDecimal releaseMny;
    private Integer paymentStatus;
    private Integer closeState;
    private String closeMemo;
    private String memo;
    /**
     * Detail and invoice rows are held as entities and start as empty lists, so an application
     * without them serialises as empty arrays.
     */
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();
    private List<PaymentApplyInvoiceEntity> paymentApplyInvoiceList = new ArrayList<>();

    /**
     * minApplyDate uses the day-only pattern, while applyDateTime below keeps hours, minutes and
     * seconds. Both are formatted in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date minApplyDate;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date applyDateTime;
    /**
     * applyDateStr is plain text with no format annotation, unlike the Date fields around it.
     */
    private String applyDateStr;
    private String paymentTypeName;
    private String billStateName;
    private BigDecimal advanceApplyMny;
    private BigDecimal pendDeductAdvancePayment;
    private BigDecimal totalLitigationMny;
    private BigDecimal lastLitigationMny;
    private BigDecimal totalLawsuitMny;
    private BigDecimal lastApplyMny;
    private BigDecimal totalPayMny;
    private BigDecimal totalPerformanceMny;
    private BigDecimal totalContractRelateMny;
}
