/*
 * MyBatis-Plus entity for ejc_probid_bid_record_sub_requirement. Each row holds free-text name,
 * content and breach-duty values and is tied to a bid record by bidRecordId, through plain
 * unchecked accessors.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 投标备案信息，建设单位承担未尽职责表
 */
@TableName("ejc_probid_bid_record_sub_requirement")
public class RecordRequirementEntity extends BaseEntity {

	/**
	 * Fixed serialization id, kept so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 1022951814762552397L;

	/**
	 * 名称
	 */
	@TableField(value = "name")
	private String name;

	/**
	 * 内容
	 */
	@TableField(value = "content")
	private String content;

	/**
	 * 履行违约责任情况
	 */
	@TableField(value = "breach_duty")
	private String breachDuty;

	/**
	 * 工程投标备案id
	 */
	@TableField(value = "bid_record_id")
	private Long bidRecordId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBreachDuty() {
		return breachDuty;
	}

	public void setBreachDuty(String breachDuty) {
		this.breachDuty = breachDuty;
	}

	/**
	 * This id is the only link from the row to its bid record.
	 */
	public Long getBidRecordId() {
		return bidRecordId;
	}

	public void setBidRecordId(Long bidRecordId) {
		this.bidRecordId = bidRecordId;
	}

}
