/*
 * Maps ejc_performance_return, a bond return bill of a project and contract, with its returned
 * money and finance pay state. PerformanceReturnServiceImpl sends returnMny to finance and stores
 * the state finance reports in payState.
 */
package com.lorlalio.business.performance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 履约保证金退还单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_performance_return")
public class PerformanceReturnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("contract_id")
    private Long contractId;

    /** 退还金额 */
    @TableField("return_mny")
    private BigDecimal returnMny;

    /** 财务付款状态（2：已付款） */
    @TableField("pay_state")
    private String payState;
}
