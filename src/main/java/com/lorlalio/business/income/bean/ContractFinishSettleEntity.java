/*
 * Row of ejc_income_contract_finish_settle tied to a contract and project. It carries the bill
 * state, the settled amount, the amount collected so far, and the warranty end date and amount.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 收入合同终结结算
 */
@Data
@TableName("ejc_income_contract_finish_settle")
public class ContractFinishSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Long projectId;

    /** 终结结算金额 */
    private BigDecimal endSettleMny;

    /** 合同累计收款 */
    private BigDecimal sumCollectMny;

    /** 质保到期日期、质保金额 */
    private Date warrantyEndDate;

    private BigDecimal warrantyAmount;
}
