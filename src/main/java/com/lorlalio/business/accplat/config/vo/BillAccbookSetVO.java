/*
 * Holds one rule mapping bills to a target account book. The rule names the bill type and source
 * organization it applies to, and the target account book with its subject chart. Its condition is
 * kept both as display text and as a logical expression. Each referenced entity is stored as an id
 * plus code or name fields. The id getters carry refer codes billType, idm-org, accplat-accbook
 * and accplat-subjectChart, and each matching setter carries the deserial annotation. No setter
 * derives another field, so code and name values hold only what was last set into them.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 会计平台设置-账簿映射规则VO定义
 *
 */
@ApiModel("会计平台设置-账簿映射规则")
public class BillAccbookSetVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * 单据类型id
	 */
	@ApiModelProperty(value = "单据类型id")
	private Long billTypeId;

	/**
	 * 单据类型编码
	 */
	@ApiModelProperty(value = "单据类型编码")
	private String billTypeCode;

	/**
	 * 单据类型
	 */
	@ApiModelProperty(value = "单据类型")
	private String billTypeName;

	@ApiModelProperty(value = "来源组织id")
	private Long sourceOrgId;

	@ApiModelProperty(value = "来源组织名称")
	private String sourceOrgName;

	/**
	 * Human-readable form of the rule's condition. Nothing in the class keeps it in step with
	 * conditionExpression, so a change to one must be made to both.
	 */
	@ApiModelProperty(value = "条件显示")
	private String conditionView;

	@ApiModelProperty(value = "条件逻辑表达式")
	private String conditionExpression;

	/**
	 * 目标账簿
	 */
	@ApiModelProperty(value = "目标账簿ID")
	private Long accbookId;

	/**
	 * 目标账簿
	 */
	@ApiModelProperty(value = "目标账簿编码")
	private String accbookCode;

	/**
	 * 目标账簿
	 */
	@ApiModelProperty(value = "目标账簿名称")
	private String accbookName;

	/**
	 * 科目表
	 */
	@ApiModelProperty(value = "科目表")
	private Long subjectChartId;

	@ApiModelProperty(value = "科目表")
	private String subjectChartName;

	/**
	 * Refer code billType pairs with the deserial annotation on setBillTypeId; neither method sets
	 * billTypeCode or billTypeName.
	 */
	@ReferSerialTransfer(referCode = "billType")
	public Long getBillTypeId() {
		return billTypeId;
	}

	@ReferDeserialTransfer
	public void setBillTypeId(Long billTypeId) {
		this.billTypeId = billTypeId;
	}

	public String getBillTypeCode() {
		return billTypeCode;
	}

	public void setBillTypeCode(String billTypeCode) {
		this.billTypeCode = billTypeCode;
	}

	public String getBillTypeName() {
		return billTypeName;
	}

	public void setBillTypeName(String billTypeName) {
		this.billTypeName = billTypeName;
	}

	/**
	 * The source organization uses refer code idm-org; sourceOrgName is a separate field the id
	 * setter never touches.
	 */
	@ReferSerialTransfer(referCode = "idm-org")
	public Long getSourceOrgId() {
		return sourceOrgId;
	}

	@ReferDeserialTransfer
	public void setSourceOrgId(Long sourceOrgId) {
		this.sourceOrgId = sourceOrgId;
	}

	public String getSourceOrgName() {
		return sourceOrgName;
	}

	public void setSourceOrgName(String sourceOrgName) {
		this.sourceOrgName = sourceOrgName;
	}

	public String getConditionView() {
		return conditionView;
	}

	public void setConditionView(String conditionView) {
		this.conditionView = conditionView;
	}

	public String getConditionExpression() {
		return conditionExpression;
	}

	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	/**
	 * Target book id tagged with refer code accplat-accbook; accbookCode and accbookName change
	 * only through their own setters.
	 */
	@ReferSerialTransfer(referCode = "accplat-accbook")
	public Long getAccbookId() {
		return accbookId;
	}

	@ReferDeserialTransfer
	public void setAccbookId(Long accbookId) {
		this.accbookId = accbookId;
	}

	public String getAccbookCode() {
		return accbookCode;
	}

	public void setAccbookCode(String accbookCode) {
		this.accbookCode = accbookCode;
	}

	public String getAccbookName() {
		return accbookName;
	}

	public void setAccbookName(String accbookName) {
		this.accbookName = accbookName;
	}

	/**
	 * Same refer code as AccbookVO.getSubjectChartId, so both classes tag their subject chart id
	 * the same way.
	 */
	@ReferSerialTransfer(referCode = "accplat-subjectChart")
	public Long getSubjectChartId() {
		return subjectChartId;
	}

	@ReferDeserialTransfer
	public void setSubjectChartId(Long subjectChartId) {
		this.subjectChartId = subjectChartId;
	}

	public String getSubjectChartName() {
		return subjectChartName;
	}

	public void setSubjectChartName(String subjectChartName) {
		this.subjectChartName = subjectChartName;
	}
}
