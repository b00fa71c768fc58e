/*
 * Maps each field of a labour row to its column in tcx_report_budget_manual through @TableField;
 * the row stores only work and device type identity, with no amounts. equals compares only these
 * fields, not BaseEntity's.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 预算报表的人工行，一个工作编码一行；其预算与发生工时在 tcx_report_budget_manual_config。
 */
@Data
@TableName("tcx_report_budget_manual")
public class BudgetReportManualEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("budget_id")
	private Long budgetId;

	@TableField("code")
	private String code;

	@TableField("work_id")
	private Long workId;

	@TableField("work_num")
	private String workNum;

	@TableField("work_name")
	private String workName;

	@TableField("device_type")
	private Long deviceType;

	@TableField("device_type_name")
	private String deviceTypeName;
}
