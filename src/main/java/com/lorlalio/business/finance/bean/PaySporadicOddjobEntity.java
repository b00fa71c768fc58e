package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Maps to table ejc_finance_pay_sporadic_oddjob. Each row links one sporadic job record (oddjobId,
 * oddjobCode) to a payment through payapplyId.
 */
@TableName("ejc_finance_pay_sporadic_oddjob")
public class PaySporadicOddjobEntity extends BaseEntity {

	/**
	 * Keep this value fixed, because changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 付款详情id
	 */
	@TableField("payapply_id")
	private Long payapplyId;

	/**
	 * 零星用工类型
	 */
	@TableField("job_type")
	private Long jobType;

	/**
	 * 零星用工编号
	 */
	@TableField("oddjob_code")
	private String oddjobCode;

	/**
	 * 合同金额(含税)
	 */
	@TableField("apply_amount")
	private BigDecimal applyAmount;

	/**
	 * 合同金额(不含税)
	 */
	@TableField("job_tax_mny")
	private BigDecimal jobTaxMny;

	/**
	 * 零星用工Id
	 */
	@TableField("oddjob_id")
	private Long oddjobId;

	public Long getPayapplyId() {
		return payapplyId;
	}

	public void setPayapplyId(Long payapplyId) {
		this.payapplyId = payapplyId;
	}

	/**
	 * 获取 零星用工类型
	 *
	 * @return
	 */
	public Long getJobType() {
		return this.jobType;
	}

	/**
	 * 设置 零星用工类型
	 *
	 * @param jobType
	 */
	public void setJobType(Long jobType) {
		this.jobType = jobType;
	}

	/**
	 * 获取 零星用工编号
	 *
	 * @return
	 */
	public String getOddjobCode() {
		return this.oddjobCode;
	}

	/**
	 * 设置 零星用工编号
	 *
	 * @param oddjobCode
	 */
	public void setOddjobCode(String oddjobCode) {
		this.oddjobCode = oddjobCode;
	}

	/**
	 * 获取 合同金额(含税)
	 *
	 * @return
	 */
	public BigDecimal getApplyAmount() {
		return this.applyAmount;
	}

	/**
	 * 设置 合同金额(含税)
	 *
	 * @param applyAmount
	 */
	public void setApplyAmount(BigDecimal applyAmount) {
		this.applyAmount = applyAmount;
	}

	/**
	 * 获取 合同金额(不含税)
	 *
	 * @return
	 */
	public BigDecimal getJobTaxMny() {
		// Despite the column name job_tax_mny, the field comment gives this as the amount
		// excluding tax. applyAmount holds the amount including tax.
		return this.jobTaxMny;
	}

	/**
	 * 设置 合同金额(不含税)
	 *
	 * @param jobTaxMny
	 */
	public void setJobTaxMny(BigDecimal jobTaxMny) {
		this.jobTaxMny = jobTaxMny;
	}

	/**
	 * 获取 零星用工Id
	 *
	 * @return
	 */
	public Long getOddjobId() {
		return this.oddjobId;
	}

	/**
	 * 设置 零星用工Id
	 *
	 * @param oddjobId
	 */
	public void setOddjobId(Long oddjobId) {
		this.oddjobId = oddjobId;
	}

}
