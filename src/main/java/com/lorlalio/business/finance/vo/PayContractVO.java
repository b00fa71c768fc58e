/*
 * Contract payment application bill: header, amounts, closing state, approval and urging times,
 * several payee account sets, and child lists of invoices, settlements, deductions, salary links,
 * worker salary summaries and payment records. All amounts are BigDecimal and start null.
 * applyMnyCn and payMnyCn are strings set apart from the numeric amounts, so they can drift if
 * only one side is updated.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class PayContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Stored, not derived: nothing here subtracts payMny from applyMny.
     */
    private BigDecimal unpaidMny;

    private Integer contractType;

    private String psrmCode;

    private String psrmReturncode;

    private String psrmReturndata;

    private Date approveTime;

    private Date urgeTime;

    private Long feeType;

    private Integer payStatus;

    /**
     * Boolean wrapper, so it can be null as well as true or false; closeState, closeTime and
     * closeUser are kept separately.
     */
    private Boolean closeFlag;

    /**
     * A separate field; nothing here copies applyMny into it before closing.
     */
    private BigDecimal applyMnyBeforeClose;

    private BigDecimal applyMny;

    private String closeState;

    private Date closeTime;

    private String closeUser;

    private BigDecimal payMny;

    private Integer receiveInvoiceFlag;

    private Date confirmTime;

    private Integer salaryFlag;

    private Long contractId;

    private Long orgId;

    private Date applyTime;

    private String contractCode;

    private Integer billState;

    private BigDecimal curPenaltyMoney;

    private Long projectId;

    private String projectName;

    private String orgName;

    private String billCode;

    private Long kingdeePaymentApplyId;

    private String kingdeePaymentApplyCode;

    /**
     * The joint, sub, plain and basic account sets each hold name, number and bank; nothing here
     * picks which one applies.
     */
    private String jointAccountName;

    private String jointAccountNum;

    private String jointAccountBank;

    private String subAccountNum;

    private String subAccountName;

    private String subAccountBank;

    private String accountNum;

    private String accountName;

    private String accountBank;

    private Long receiveUnitId;

    private String receiveUnitName;

    private BigDecimal sumApplyMny;

    private BigDecimal contractMny;

    private BigDecimal endthisPayScaleByContract;

    private Integer invoiceFlag;

    private String managerRemark;

    private Integer contractVersion;

    /**
     * Child lists are null until set; callers iterating them must check first.
     */
    private List<PayInvoiceVO> invoiceVOList;

    private List<PayContractSettleVO> settleVOList;

    private List<PayContractDeductionVO> deductionVOList;

    private List<PayContractSalaryVO> contractSalaryList;

    private List<PayContractSummaryVO> contractSummaryList;

    /**
     * A single nested finance summary rather than a list; null until set.
     */
    private ProjectFinanceVO projectFinanceVO;

    private List<PayRecordVO> recordList;

    private String payOrNot;

    private String adjustCode;

    private String applyTypeName;

    private String feeTypeName;

    private BigDecimal subApprovedAmountAdjust;

    private String urgentStatus;

    private String contractName;

    private Long applyUserId;

    private String applyUserName;

    private String projectCode;

    private String content;

    private String feeKindName;

    private String createUserName;

    private BigDecimal subSettleAmount;

    private String basicAccountName;

    private String basicAccountNum;

    private String basicAccountBank;

    private String bpmUserName;

    private String contractTypeName;

    private Integer paymentState;

    private String paymentStateName;

    private String applyMnyCn;

    private String billStateName;

    private String payMnyCn;

    private BigDecimal endthisSumApplyMny;

    private BigDecimal applyHasPenaltyMny;

    private List<PayContractVO> contractVOList;

    private BigDecimal proManageFee;

    private String dependOnProject;
}
