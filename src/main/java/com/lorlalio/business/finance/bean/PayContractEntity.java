/*
 * Maps one contract pay application to ejc_finance_pay_contract, with getters and setters from
 * Lombok @Data. Most fields are plain columns that store amounts, codes with their display names,
 * account triples and PSRM reply data. projectFinanceVO is marked exist = false, so MyBatis-Plus
 * never reads or writes it. PayContractController fills several of these fields itself, and the
 * field comments below trace how.
 */
package com.lorlalio.business.finance.bean;

import com.lorlalio.business.finance.vo.ProjectFinanceVO;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_pay_contract")
public class PayContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal unpaidMny;

    private Long contractType;

    /**
     * Written by the controller's pushPsrm only when the push succeeds, so a later failed push
     * leaves an earlier code in place.
     */
    private String psrmCode;

    private String psrmReturncode;

    /**
     * Holds the whole PSRM reply serialised as JSON text, overwritten on every push attempt,
     * successful or not.
     */
    private String psrmReturndata;

    private Date approveTime;

    private Date urgeTime;

    private Long feeType;

    private Integer payStatus;

    private Boolean closeFlag;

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

    private String jointAccountName;

    private String jointAccountNum;

    private String jointAccountBank;

    private String subAccountNum;

    private String subAccountName;

    private String subAccountBank;

    /**
     * At save time the controller copies the first complete name, number and bank triple into
     * these three fields, trying joint, then basic, then sub. If none is complete, the values
     * already present are kept.
     */
    private String accountNum;

    private String accountName;

    private String accountBank;

    private Long receiveUnitId;

    private String receiveUnitName;

    /**
     * handleData sets this to the total applyMny of rows with the same contractId and orgId and a
     * strictly earlier applyTime. It leaves the stored value untouched when no earlier row exists.
     */
    private BigDecimal sumApplyMny;

    private BigDecimal contractMny;

    /**
     * Percentage of contractMny reached with this row included. Example: earlier applications of
     * 300, this one 200, contract 1000 gives 500 / 1000 × 100 = 50.
     */
    private BigDecimal endthisPayScaleByContract;

    private Integer invoiceFlag;

    private String managerRemark;

    private Integer contractVersion;

    @TableField(exist = false)
    private ProjectFinanceVO projectFinanceVO;

    private String payOrNot;

    private String adjustCode;

    private String applyTypeName;

    private String feeTypeName;

    private String subApprovedAmountAdjust;

    private Integer urgentStatus;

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

    /**
     * Chinese upper-case text of applyMny, produced by NumberToCN in handleData.
     */
    private String applyMnyCn;

    private String billStateName;

    private String payMnyCn;

    private BigDecimal endthisSumApplyMny;

    private BigDecimal applyHasPenaltyMny;

    private String dependOnProject;

    private Integer payType;
}
