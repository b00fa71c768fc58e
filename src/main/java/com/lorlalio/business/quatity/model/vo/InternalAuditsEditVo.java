/*
 * Holds the input for editing an internal-audit entry, with the same fields as the add object plus
 * organisation id and name.
 */
package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

import javax.validation.constraints.NotEmpty;

@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class InternalAuditsEditVo extends BaseVO {


	/**
	 * As on add, a null or empty type fails validation when the object is checked.
	 */
	@NotEmpty(message = "分类不能为空")
	private String type;

	/**
	 * 各有关方审核报告随附  附件名称
	 */
	private String auditReportsName;

	/**
	 * 各有关方审核报告随附 文件
	 */
	private String auditReports;

	/**
	 * 内审计划随附  附件名称
	 */
	private String auditPlanName;

	/**
	 * 内审计划随附 文件
	 */
	private String auditPlan;

	/**
	 * 上传时间
	 */
	private Date uploadTime;

	/**
	 * The organisation fields exist only on the edit object, not on the add one.
	 */
	private Long orgId;

	private String orgName;
}
