/*
 * Salary-bill row of ejc_labor_project_team_salary; ProjectTeamApi overwrites alreadyApplyMny by
 * its column name, already_apply_mny.
 */
package com.lorlalio.business.labor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 班组工资单：付款申请已申请的金额由财务回写
 */
@Data
@TableName("ejc_labor_project_team_salary")
public class ProjectTeamSalaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal alreadyApplyMny;
}
