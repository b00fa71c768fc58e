/*
 * Carries the input for editing an internal-audit entry, with the same fields as the add form plus
 * the organization id and name.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

import javax.validation.constraints.NotEmpty;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class InternalAuditsEditVo extends BaseVO {

	/**
	 * This constraint still applies to type even though it sits above the Javadoc, because
	 * annotation placement relative to a comment has no effect; validation rejects a null or empty
	 * value.
	 */
	@NotEmpty(message = "分类不能为空")
	/**
	 * 分类
	 */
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

	/**
	 * 组织
	 */
	private Long orgId;

	/**
	 * 组织名称
	 */
	private String orgName;
	
}
