/*
 * Maps one row of ejc_tender_expert_evaluation, which ties an evaluation's name, inviting unit,
 * contact person, phone and date to an expert through expertId. Apart from plain accessors, the
 * only behavior is the JSON format fixed on the evaluation date.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

@TableName("ejc_tender_expert_evaluation")
public class EvaluationDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "evaluation_name")
	private String evaluationName;
	@TableField(value = "inviting_unit")
	private String invitingUnit;
	@TableField(value = "linkman")
	private String linkman;
	@TableField(value = "phone")
	private String phone;
	/**
	 * The pattern applies when Jackson writes or reads this field, not to the database column;
	 * with timezone GMT+8, an instant of 00:30 UTC is written as 08:30:00 on the same day.
	 */
	@TableField(value = "evaluate_date")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	private Date evaluateDate;
	/**
	 * Boxed, so a row with no expert yields null.
	 */
	@TableField(value = "expert_id")
	private Long expertId;

	public String getEvaluationName() {
		return evaluationName;
	}

	public void setEvaluationName(String evaluationName) {
		this.evaluationName = evaluationName;
	}

	public String getInvitingUnit() {
		return invitingUnit;
	}

	public void setInvitingUnit(String invitingUnit) {
		this.invitingUnit = invitingUnit;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Date getEvaluateDate() {
		return evaluateDate;
	}

	public void setEvaluateDate(Date evaluateDate) {
		this.evaluateDate = evaluateDate;
	}

	public Long getExpertId() {
		return expertId;
	}

	public void setExpertId(Long expertId) {
		this.expertId = expertId;
	}
}
