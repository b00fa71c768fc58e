/*
 * Carries one element of a bill-code rule: the rule it belongs to, its position, the encoding
 * element and its type, a fixed value, and the serial-number range and length. Every field is a
 * nullable wrapper with a plain getter and setter and no checks, so this class does not enforce
 * ranges such as startNum not exceeding endNum. Only the encoding-element id carries reference
 * annotations, which let the framework convert it on the way out and back in.
 */
package com.lorlalio.business.pub.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class BillCodeRuleAttrVO extends BaseVO {
	/**
	 * Serial version for Java serialization; changing it makes previously serialized forms of this
	 * class unreadable.
	 */
	private static final long serialVersionUID = 1L;
	//规则ID
	private Long ruleId;
	//排序
	private Integer elemOrder;
	//编码要素
	private Long ruleElem;

	/**
	 * Code of the encoding element, kept apart from the numeric ruleElem id and not covered by the
	 * reference annotations.
	 */
	private String ruleElemCode;
	//编码要素类型
	private String ruleElemType;
	//要素值
	private String elemValue;
	//起始流水号
	private Integer startNum;
	//结束流水号
	private Integer endNum;
	//流水长度
	private Integer elemLength;

	/**
	 * Free-text remark with no format rules.
	 */
	private String memo;


	public Long getRuleId() {
		return ruleId;
	}

	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}

	public Integer getElemOrder() {
		return elemOrder;
	}

	public void setElemOrder(Integer elemOrder) {
		this.elemOrder = elemOrder;
	}


	/**
	 * Marks the element id for the framework's reference serialization under the reference code
	 * support-defdoc; keep this in step with the deserialization mark on the setter.
	 */
	@ReferSerialTransfer(referCode="support-defdoc")
	public Long getRuleElem() {
		return ruleElem;
	}

	/**
	 * Counterpart of the getter's serial annotation, so the element id can be set when the
	 * framework deserializes a reference.
	 */
	@ReferDeserialTransfer
	public void setRuleElem(Long ruleElem) {
		this.ruleElem = ruleElem;
	}

	public String getRuleElemType() {
		return ruleElemType;
	}

	public void setRuleElemType(String ruleElemType) {
		this.ruleElemType = ruleElemType;
	}

	public String getElemValue() {
		return elemValue;
	}

	public void setElemValue(String elemValue) {
		this.elemValue = elemValue;
	}

	public Integer getStartNum() {
		return startNum;
	}

	public void setStartNum(Integer startNum) {
		this.startNum = startNum;
	}

	public Integer getEndNum() {
		return endNum;
	}

	public void setEndNum(Integer endNum) {
		this.endNum = endNum;
	}

	public Integer getElemLength() {
		return elemLength;
	}

	public void setElemLength(Integer elemLength) {
		this.elemLength = elemLength;
	}

	public String getRuleElemCode() {
		return ruleElemCode;
	}

	public void setRuleElemCode(String ruleElemCode) {
		this.ruleElemCode = ruleElemCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
