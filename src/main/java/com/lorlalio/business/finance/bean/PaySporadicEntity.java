/*
 * Maps a sporadic pay application to ejc_finance_pay_sporadic with Lombok accessors. Besides the
 * apply, paid and unpaid amounts and the close details, it holds a payment type code with its
 * name, other cost type ids and names as strings, a subject with its name, a supplier and an
 * employee. The paying account (payAccount*) is kept apart from accountNum. The sibling salary,
 * stock, summary and equipment record tables each carry a payapplyId column.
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
@TableName("ejc_finance_pay_sporadic")
public class PaySporadicEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMnyBeforeClose;

    private BigDecimal unpaidMny;

    private String applyMnyCn;

    private Date approveTime;

    private BigDecimal payMny;

    private Integer payStatus;

    private BigDecimal applyMny;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Integer sporadicPaymentType;

    private String otherCostTypeIds;

    private String otherCostTypeNames;

    private String inputFlag;

    private String proportionFlag;

    private String relationFlag;

    private Integer receiveInvoiceFlag;

    private String dependOnProject;

    private Long subjectId;

    private Date applyTime;

    private Integer salaryFlag;

    private String billCode;

    private Long supplierId;

    private Boolean closeFlag;

    private String closeState;

    private Date closeTime;

    private String closeUser;

    private Long applyUserId;

    private String applyUserName;

    private String payReason;

    private String applyType;

    private String supplierName;

    private Date confirmTime;

    /**
     * exist = false: MyBatis-Plus neither writes nor reads this, so it is null unless a caller
     * sets it.
     */
    @TableField(exist = false)
    private ProjectFinanceVO projectFinanceVO;

    private String sporadicPaymentTypeName;

    private String subjectName;

    private BigDecimal proSurplusApplyMny;

    private String payMnyCn;

    private String billStateName;

    private Long employeeId;

    private String employeeName;

    private String payAccountName;

    private String payAccountNum;

    private String payAccountBank;

    private Long contractType;

    private String accountNum;

    private String feeType;

    private Integer payType;
}
