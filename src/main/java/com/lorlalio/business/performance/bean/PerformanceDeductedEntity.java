/*
 * Maps ejc_performance_deducted, a bond deduction bill with its project, due and deducted money,
 * and finance pay state. PerformanceDeductedServiceImpl sends deductedMny to finance and writes
 * payState back from finance's messages.
 */
package com.lorlalio.business.performance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 履约保证金扣款单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_performance_deducted")
public class PerformanceDeductedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    /** 应缴金额 */
    @TableField("amount_due")
    private BigDecimal amountDue;

    /** 扣款金额 */
    @TableField("deducted_mny")
    private BigDecimal deductedMny;

    /** 财务付款状态（2：已付款） */
    @TableField("pay_state")
    private String payState;
}
