/*
 * Maps a reimbursement pay application to ejc_finance_pay_reimburse with Lombok accessors. Two
 * fields, projectFinanceVO and payInfoList, are marked exist = false; everything else is a column.
 * The columns include text forms stored beside the values they describe (billStateName,
 * isShareFlagName, applyMnyCn, payMnyCn) and close details (closeFlag, closeState, closeTime,
 * closeUser).
 */
package com.lorlalio.business.finance.bean;

import com.lorlalio.business.finance.vo.ProjectFinanceVO;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_finance_pay_reimburse")
public class PayReimburseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billStateName;

    private BigDecimal unpaidMny;

    private String subFeeTypeNames;

    private String subFeeTypeIds;

    /**
     * A holder for project finance figures that MyBatis-Plus never stores or loads, so it stays
     * null unless a caller fills it.
     */
    @TableField(exist = false)
    private ProjectFinanceVO projectFinanceVO;

    private BigDecimal payMny;

    private Integer billState;

    private String isShareFlagName;

    private Integer isShareFlag;

    private BigDecimal applyMny;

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

    private String feeType;

    private String proportionFlag;

    private String relationFlag;

    private Integer quoteFlag;

    private Integer receiveInvoiceFlag;

    private String dependOnProject;

    /**
     * Fee lines attached to this reimbursement in memory only; they live as PayInfoEntity rows and
     * are not written with this row.
     */
    @TableField(exist = false)
    private List<PayInfoEntity> payInfoList;

    private BigDecimal countShareMny;

    private BigDecimal invoiceMny;

    /**
     * A String here, whereas PayContractEntity and PaySporadicEntity keep applyMnyBeforeClose as
     * BigDecimal.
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

    private Integer payType;
}
