/*
 * Maps one row of ejc_other_contract_pay_plan_history. Its fields match OtherContractPayPlanEntity
 * one for one, so a plan row's values copy across directly; Lombok @Data generates the accessors.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 其他支出合同付款计划的历史
 */
@Data
@TableName("ejc_other_contract_pay_plan_history")
public class OtherContractPayPlanHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String payPlanName;

    private BigDecimal payRate;

    private String payMemo;
}
