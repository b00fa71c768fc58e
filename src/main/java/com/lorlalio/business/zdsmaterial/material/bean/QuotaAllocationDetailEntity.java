/*
 * Maps one row of ejc_material_quota_allocation_detail to a MyBatis-Plus entity, with each field
 * bound to its @TableField column. The getters and setters only store and return values, with no
 * computation or validation.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_material_quota_allocation_detail")
public class QuotaAllocationDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * A bare Long with no declared association. Rows for one quota allocation are found only by
	 * querying on this column.
	 */
	@TableField(value = "quota_allocation_id")
	private Long quotaAllocationId;

	/**
	 * There is no range check, so any Integer, including null or a value outside 1 to 12, is
	 * stored as given.
	 */
	@TableField(value = "month")
	private Integer month;

	@TableField(value = "detail_opening_mny")
	private BigDecimal detailOpeningMny;

	/**
	 * The opening, received and arranged amounts are independent columns, and nothing here derives
	 * one from the others.
	 */
	@TableField(value = "detail_rec_mny")
	private BigDecimal detailRecMny;

	@TableField(value = "detail_arrange_mny")
	private BigDecimal detailArrangeMny;

	@TableField(value = "detail_memo")
	private String detailMemo;

	public Long getQuotaAllocationId() {
		return this.quotaAllocationId;
	}

	public void setQuotaAllocationId(Long quotaAllocationId) {
		this.quotaAllocationId = quotaAllocationId;
	}

	public Integer getMonth() {
		return this.month;
	}

	public void setMonth(Integer month) {
		this.month = month;
	}

	public BigDecimal getDetailOpeningMny() {
		return this.detailOpeningMny;
	}

	public void setDetailOpeningMny(BigDecimal detailOpeningMny) {
		this.detailOpeningMny = detailOpeningMny;
	}

	public BigDecimal getDetailRecMny() {
		return this.detailRecMny;
	}

	public void setDetailRecMny(BigDecimal detailRecMny) {
		this.detailRecMny = detailRecMny;
	}

	public BigDecimal getDetailArrangeMny() {
		return this.detailArrangeMny;
	}

	public void setDetailArrangeMny(BigDecimal detailArrangeMny) {
		this.detailArrangeMny = detailArrangeMny;
	}

	public String getDetailMemo() {
		return this.detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

}
