/*
 * Holds the input for adding an internal-audit entry: a required type, two attachment name and
 * file pairs, and an upload date.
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
public class InternalAuditsAddVo extends BaseVO {

	/**
	 * Bean Validation rejects a null or empty type with this message, but only where the object is
	 * validated.
	 */
	@NotEmpty(message = "分类不能为空")
	private String type;

	private String auditReportsName;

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

}
