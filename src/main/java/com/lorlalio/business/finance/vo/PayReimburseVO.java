/*
 * Reimbursement bill: header, project, organization and applicant, applied, paid, unpaid and
 * invoice amounts, sharing and closing state, approval and confirmation times, plus fee lines,
 * invoices, a project finance summary and payment records.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.List;

@Data
public class PayReimburseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billStateName;

    private BigDecimal unpaidMny;

    private List<PayInfoVO> payInfoList;

    /**
     * subFeeTypeNames and subFeeTypeIds are single strings; no separator or pairing between them
     * is enforced here.
     */
    private String subFeeTypeNames;

    private String subFeeTypeIds;

    private List<PayInvoiceVO> invoiceVOList;

    private ProjectFinanceVO projectFinanceVO;

    private List<PayRecordVO> recordList;

    private BigDecimal payMny;

    private Integer billState;

    private String isShareFlagName;

    private Integer isShareFlag;

    private BigDecimal applyMny;

    /**
     * Free-form extra values keyed by name; null until set.
     */
    private Map<String, Object> customField;

    private Long projectId;

    private Long orgId;

    private Integer checkExceedFlag;

    private BigDecimal proSurplusApplyMny;

    private String billCode;

    private String projectName;

    private String orgName;

    private Long applyUserId;

    private String applyUserName;

    private Date applyTime;

    private Long feeType;

    private String proportionFlag;

    private String relationFlag;

    private Integer quoteFlag;

    private Integer receiveInvoiceFlag;

    private String dependOnProject;

    private BigDecimal countShareMny;

    private BigDecimal invoiceMny;

    /**
     * Declared String here while PayContractVO uses BigDecimal for the same name, so copying
     * between them needs conversion.
     */
    private String applyMnyBeforeClose;

    private String applyMnyCn;

    private String closeState;

    private Boolean closeFlag;

    private Date closeTime;

    private String closeUser;

    private String payReason;

    private Integer payStatus;

    private Date approveTime;

    private Date confirmTime;

    private String payMnyCn;

    private String accountNum;

    /**
     * closed and closeFlag are two Boolean wrappers set independently, each able to be null.
     */
    private Boolean closed;
}
