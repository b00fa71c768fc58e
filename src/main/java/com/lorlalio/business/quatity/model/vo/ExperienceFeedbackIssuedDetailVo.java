/*
 * Carries the detail of one issued experience-feedback record as a Lombok data object extending
 * BaseVO, with getters, setters, a no-argument constructor and one taking every declared field in
 * order. Jackson reads and writes its two java.sql.Date fields as yyyy-MM-dd strings at GMT+8.
 */
package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

/**
 * Equality and hash code include the BaseVO state as well as the fields declared here, so matching
 * fields alone do not make two objects equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExperienceFeedbackIssuedDetailVo extends BaseVO {
	/**
	 * 下发id
	 */
	private Long issuedId;
	/**
	 * 发布时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date releaseTime;
	/**
	 * 归属类型
	 */
	private String attributionType;
	/**
	 * 所属专业
	 */
	private String specialized;
	/**
	 * 主题
	 */
	private String topic;
	/**
	 * 内容
	 */
	private String substance;
	/**
	 * 上传文件
	 */
	private String annex;
	/**
	 * 上传部门id
	 */
	private String uploadDepartmentId;
	/**
	 * 上传部门
	 */
	private String uploadDepartmentName;
	/**
	 * 上传时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date uploadTime;
	/**
	 * 状态
	 */
	private String state;
	/**
	 * 单据状态
	 */
	private Integer billStatus;
	/**
	 * 制单人code
	 */
	private String preparedUserCode;
	/**
	 * 制单人名称
	 */
	private String preparedUserName;
	/**
	 * 组织id
	 */
	private Long orgId;
	/**
	 * 组织名称
	 */
	private String orgName;
	/**
	 * 上级组织id
	 */
	private Long parentOrgId;
	/**
	 * 上级组织名称
	 */
	private String parentOrgName;

}
