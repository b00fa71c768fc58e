/*
 * Maps one row of ejc_zjkjprogress_delay_trend through MyBatis-Plus, with the id and common
 * columns inherited from BaseEntity. Each row ties a difference value and a light type to an exec
 * id, an exec bid and an update date.
 */
package com.lorlalio.business.fill.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_zjkjprogress_delay_trend")
public class DelnyTrendEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("exec_id")
	private Long execId;

	@TableField("exec_bid")
	private Long execBid;

	/**
	 * The update date is kept as a String, so any ordering or comparison on it is textual, not by
	 * date.
	 */
	@TableField("update_date")
	private String updateDate;

	@TableField("diff_value")
	private BigDecimal diffValue;

	@TableField("corp_light_type")
	private Integer corpLightType;

	public Long getExecId() {
		return execId;
	}

	public void setExecId(Long execId) {
		this.execId = execId;
	}

	public Long getExecBid() {
		return execBid;
	}

	public void setExecBid(Long execBid) {
		this.execBid = execBid;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public BigDecimal getDiffValue() {
		return diffValue;
	}

	public void setDiffValue(BigDecimal diffValue) {
		this.diffValue = diffValue;
	}

	public Integer getCorpLightType() {
		return corpLightType;
	}

	public void setCorpLightType(Integer corpLightType) {
		this.corpLightType = corpLightType;
	}

}
