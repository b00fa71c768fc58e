/*
 * Carries the input for adding an internal-audit entry: a required category, an audit report and
 * an audit plan each with a name, and an upload date.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

import javax.validation.constraints.NotEmpty;

/**
 * Bean Validation rejects a null or empty type only when the caller validates this object, and
 * uploadTime is java.sql.Date, a date without time of day.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class InternalAuditsAddVo extends BaseVO {

	/**
	 * 分类
	 */
	@NotEmpty(message = "分类不能为空")
	private String type;

	private String auditReportsName;

	/**
	 * 审核报告
	 */
	private String auditReports;

	private String auditPlanName;

	/**
	 * 审核策划
	 */
	private String auditPlan;
	/**
	 * 上传时间
	 */
	private Date uploadTime;

}
