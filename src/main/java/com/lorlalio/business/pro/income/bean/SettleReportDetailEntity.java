/*
 * Maps rows of ejc_income_settle_report_detail; beyond what BaseEntity supplies it holds only the
 * org_id column, and Lombok's equals includes the inherited fields.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算报审分项明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_settle_report_detail")
public class SettleReportDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("org_id")
    private Long orgId;
}
