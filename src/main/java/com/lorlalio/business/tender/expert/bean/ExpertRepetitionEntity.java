/*
 * Maps a row of ejc_tender_expert_repetition with publish_flag as its only own column, reached
 * through a hand-written getter and setter.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 专家重抽
 */
@TableName("ejc_tender_expert_repetition")
public class ExpertRepetitionEntity extends BaseEntity {

	/**
	 * Fixed so serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 1 once the repetition is published.
	 */
	@TableField(value = "publish_flag")
	private Integer publishFlag;

	public Integer getPublishFlag() {
		return publishFlag;
	}

	public void setPublishFlag(Integer publishFlag) {
		this.publishFlag = publishFlag;
	}
}
