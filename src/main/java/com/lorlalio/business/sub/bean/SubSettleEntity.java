/*
 * Maps ejc_sub_settle. SubContractForPayApi queries it by the contract_id, org_id and bill_state
 * columns and rewrites sumApplyMny, surplusApplyMny and sumPayMny in place, so those three hold
 * accumulated totals rather than per-request values.
 */
package com.lorlalio.business.sub.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包合同结算：本期抵扣预付款，付款申请回写的累计申请、剩余可申请与累计付款金额
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_sub_settle")
public class SubSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long projectId;

    private Long contractId;

    private Long orgId;

    private Date settleDate;

    private BigDecimal settleTaxMny;

    private BigDecimal thisOffsetMny;

    private BigDecimal sumApplyMny;

    private BigDecimal surplusApplyMny;

    private BigDecimal sumPayMny;
}
