/*
 * Maps one row of ejc_bid_info_track_update_content for MyBatis-Plus, binding four fields to
 * columns through @TableField. Each row points at its track main record through trackId and
 * records who updated, a summary and a price. InfoTrackUpdateContentMapper is declared over this
 * type.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 更新信息详细表
 * </p>
 */
@TableName("ejc_bid_info_track_update_content")
public class InfoTrackUpdateContentEntity extends BaseEntity {

    /**
     * Explicit serialization id, kept fixed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 更新人
     */
	@TableField(value = "update_people")
	private String updatePeople;
    /**
     * 更新摘要
     */
	@TableField(value = "update_summary")
	private String updateSummary;
    /**
     * 更新价格
     */
	@TableField(value = "update_price")
	private BigDecimal updatePrice;
    /**
     * 情报追踪主表id
     */
	@TableField(value = "track_id")
	private Long trackId;

	/**
	 * 更新人
	 */
	public String getUpdatePeople() {
		return updatePeople;
	}

	public void setUpdatePeople(String updatePeople) {
		this.updatePeople = updatePeople;
	}
	/**
	 * 更新摘要
	 */
	public String getUpdateSummary() {
		return updateSummary;
	}

	public void setUpdateSummary(String updateSummary) {
		this.updateSummary = updateSummary;
	}
	/**
	 * 更新价格
	 */
	public BigDecimal getUpdatePrice() {
		return updatePrice;
	}

	/**
	 * BigDecimal holds the price as an exact decimal, so 19.99 is kept as written rather than as a
	 * rounded double.
	 */
	public void setUpdatePrice(BigDecimal updatePrice) {
		this.updatePrice = updatePrice;
	}
	/**
	 * 情报追踪主表id
	 */
	public Long getTrackId() {
		return trackId;
	}

	public void setTrackId(Long trackId) {
		this.trackId = trackId;
	}

}
