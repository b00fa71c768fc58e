/*
 * Maps a row of the custom sequence table: one counter identified by source type and dimension,
 * plus its current value and pad length. CommonSNAPI reads and increments curSn and formats it to
 * snLength digits.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义流水号
 *
 */
@TableName("ejc_conbase_custom_sn")
public class CommonSNEntity extends BaseEntity {

	private static final long serialVersionUID = 893873553914460909L;

	/**
	 * 来源单据类型
	 */
	@TableField("source_type")
	private String sourceType;

	/**
	 * 维度 按维度确定流水号
	 */
	@TableField("dimension")
	private String dimension;

	/**
	 * 当前流水号
	 */
	@TableField("cur_sn")
	private Long curSn;

	/**
	 * 流水号长度
	 */
	@TableField("sn_length")
	private Integer snLength;

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	/**
	 * Holds the last number issued for this row. getNext stores 1 when it creates the row and adds
	 * one on each later call.
	 */
	public Long getCurSn() {
		return curSn;
	}

	public void setCurSn(Long curSn) {
		this.curSn = curSn;
	}

	/**
	 * Zero-pad width used when getNext formats the number.
	 */
	public Integer getSnLength() {
		return snLength;
	}

	public void setSnLength(Integer snLength) {
		this.snLength = snLength;
	}
}
