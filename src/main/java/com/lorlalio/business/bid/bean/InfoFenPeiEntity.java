/*
 * Maps one row of ejc_bid_info_track_fenpei_content for MyBatis-Plus, with four fields bound to
 * columns by @TableField. Each row carries the id of its track main record in trackId, so several
 * rows can point at one track. InfoFenPeiMapper is declared over this type.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 情报追踪分配信息表
 * </p>
 */
@TableName("ejc_bid_info_track_fenpei_content")
public class InfoFenPeiEntity extends BaseEntity {

    /**
     * Explicit serialization id, fixed across field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 情报追踪主表id
     */
	@TableField(value = "track_id")
	private Long trackId;

	/**
	 * 来源单位
	 */
	@TableField(value = "come_util")
	private String comeUtil;

	/**
	 * 分配比例
	 */
	@TableField(value = "fenpei_bili")
	private BigDecimal fenpeiBili;

	/**
	 * 备注说明
	 */
	@TableField(value = "memo")
	private String memo;

	/**
	 * 情报追踪主表id
	 */
	public Long getTrackId() {
		return trackId;
	}

	public void setTrackId(Long trackId) {
		this.trackId = trackId;
	}

	/**
	 * 来源单位
	 */
	public String getComeUtil() {
		return comeUtil;
	}

	public void setComeUtil(String comeUtil) {
		this.comeUtil = comeUtil;
	}

	/**
	 * 分配比例
	 */
	public BigDecimal getFenpeiBili() {
		return fenpeiBili;
	}

	/**
	 * BigDecimal keeps the ratio exact in decimal, so 0.1 stays 0.1 instead of becoming a binary
	 * double approximation.
	 */
	public void setFenpeiBili(BigDecimal fenpeiBili) {
		this.fenpeiBili = fenpeiBili;
	}

	/**
	 * 备注说明
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
