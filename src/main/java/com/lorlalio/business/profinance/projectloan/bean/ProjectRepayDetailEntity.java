/*
 * Maps one detail row of ejc_profinance_project_repay_detail; ProjectRepayEntity gathers these
 * rows as its projectRepayDetailList through the pid column.
 */
package com.lorlalio.business.profinance.projectloan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目还款单明细表: the repayment (curRepayMny) of one project loan (sourceId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_project_repay_detail")
public class ProjectRepayDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("source_id")
    private Long sourceId;

    /**
     * Stored as given; this class does not limit it to the loan's remaining amount.
     */
    @TableField("cur_repay_mny")
    private BigDecimal curRepayMny;
}
