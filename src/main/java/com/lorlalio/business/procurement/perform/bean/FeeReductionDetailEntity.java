/*
 * Maps one row of ejc_procurement_fee_reduction_detail through MyBatis-Plus. The row holds three
 * money amounts, a reduction item, a memo and a parent id. The class computes nothing; each getter
 * returns a stored field and each setter overwrites it.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procurement_fee_reduction_detail")
public class FeeReductionDetailEntity extends BaseEntity {

	/**
	 * Java serialization checks this value on read, so keep it fixed once instances exist in
	 * serialized form.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Amounts are BigDecimal so decimal values keep exact digits. Use compareTo when comparing
	 * them, because equals also compares scale, and 5.0 and 5.00 are not equal under it.
	 */
	@TableField(value = "should_pay_sub_mny")
	private BigDecimal shouldPaySubMny;

	@TableField(value = "reduction_sub_mny")
	private BigDecimal reductionSubMny;

	/**
	 * finally_pay_mny is stored as set. Nothing here subtracts reduction_sub_mny from
	 * should_pay_sub_mny, so each amount is written through its own setter.
	 */
	@TableField(value = "finally_pay_mny")
	private BigDecimal finallyPayMny;

	@TableField(value = "reduction_project")
	private String reductionProject;

	@TableField(value = "memo")
	private String memo;

	@TableField(value = "pid")
	private Long pid;

	public BigDecimal getShouldPaySubMny() {
		return shouldPaySubMny;
	}

	public void setShouldPaySubMny(BigDecimal shouldPaySubMny) {
		this.shouldPaySubMny = shouldPaySubMny;
	}

	public BigDecimal getReductionSubMny() {
		return reductionSubMny;
	}

	public void setReductionSubMny(BigDecimal reductionSubMny) {
		this.reductionSubMny = reductionSubMny;
	}

	public BigDecimal getFinallyPayMny() {
		return finallyPayMny;
	}

	public void setFinallyPayMny(BigDecimal finallyPayMny) {
		this.finallyPayMny = finallyPayMny;
	}

	public String getReductionProject() {
		return reductionProject;
	}

	public void setReductionProject(String reductionProject) {
		this.reductionProject = reductionProject;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
