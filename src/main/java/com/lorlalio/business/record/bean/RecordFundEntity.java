/*
 * MyBatis-Plus entity mapped to ejc_probid_bid_record_sub_fund. Each row holds one capital source,
 * with its id, code, name and scale, and is linked to a bid record through bidRecordId. The
 * accessors get and set the fields directly, with no checks.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 投标备案表资金信息实体类
 */
@TableName("ejc_probid_bid_record_sub_fund")
public class RecordFundEntity extends BaseEntity {

	/**
	 * Fixed serialization id. Changing it stops instances serialized under the old value from
	 * deserializing.
	 */
	private static final long serialVersionUID = -6964146188527853551L;


	/**
	 * 来源资本id
	 */
	@TableField(value = "source_capital_id")
	private Long sourceCapitalId;

	/**
	 * 来源资本编码
	 */
	@TableField(value = "source_capital_code")
	private String sourceCapitalCode;

	/**
	 * 来源资本名称
	 */
	@TableField(value = "source_capital_name")
	private String sourceCapitalName;

	/**
	 * 占比 %
	 */
	@TableField(value = "scale")
	private BigDecimal scale;

	/**
	 * 工程投标备案id
	 */
	@TableField(value = "bid_record_id")
	private Long bidRecordId;

	public Long getSourceCapitalId() {
		return sourceCapitalId;
	}

	public void setSourceCapitalId(Long sourceCapitalId) {
		this.sourceCapitalId = sourceCapitalId;
	}

	public String getSourceCapitalCode() {
		return sourceCapitalCode;
	}

	public void setSourceCapitalCode(String sourceCapitalCode) {
		this.sourceCapitalCode = sourceCapitalCode;
	}

	public String getSourceCapitalName() {
		return sourceCapitalName;
	}

	public void setSourceCapitalName(String sourceCapitalName) {
		this.sourceCapitalName = sourceCapitalName;
	}

	/**
	 * Returns the stored BigDecimal as it is, with no rounding or range check applied here.
	 */
	public BigDecimal getScale() {
		return scale;
	}

	public void setScale(BigDecimal scale) {
		this.scale = scale;
	}

	/**
	 * Foreign key to the owning bid record. Fund rows that share this value belong to the same
	 * record.
	 */
	public Long getBidRecordId() {
		return bidRecordId;
	}

	public void setBidRecordId(Long bidRecordId) {
		this.bidRecordId = bidRecordId;
	}

}
