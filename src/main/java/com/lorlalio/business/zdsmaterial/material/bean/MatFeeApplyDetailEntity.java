/*
 * Maps one row of the ejc_zdsmaterial_mat_fee_apply_detail table to a plain Java object for
 * MyBatis-Plus. @TableName selects the table and each @TableField binds a field to the named
 * column, so a column rename goes in the annotation and not in the field name. The class only
 * holds state: each getter returns its field and each setter overwrites it, with no checks,
 * defaults or computed values. Amounts and ratios are BigDecimal and ids are Long or Integer
 * wrappers, so any field may be null when its column is NULL or it was never set.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_zdsmaterial_mat_fee_apply_detail")
public class MatFeeApplyDetailEntity extends BaseEntity {

	/**
	 * Only Java serialization reads this value. Keeping it at 1L lets older serialized instances
	 * still deserialize after fields are added, though removing or retyping a field can still
	 * break them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A bare Long with no declared association, so MyBatis-Plus neither loads nor cascades to the
	 * row this id names. The caller must set it before insert for the row to carry the link.
	 */
	@TableField(value = "apply_id")
	private Long applyId;

	@TableField(value = "source_type")
	private Integer sourceType;

	@TableField(value = "detail_contract_id")
	private Long detailContractId;

	@TableField(value = "detail_contract_code")
	private String detailContractCode;

	@TableField(value = "detail_order_code")
	private String detailOrderCode;

	@TableField(value = "detail_price_type")
	private Integer detailPriceType;

	@TableField(value = "contract_type")
	private Integer contractType;

	@TableField(value = "detail_contract_name")
	private String detailContractName;

	/**
	 * contractMny, alreadyMny and contractBalanceMny are separate columns, each written only
	 * through its own setter. Nothing here derives one from the others, so any relation between
	 * them must be kept by the caller.
	 */
	@TableField(value = "contract_mny")
	private BigDecimal contractMny;

	@TableField(value = "already_mny")
	private BigDecimal alreadyMny;

	
	@TableField(value = "contract_balance_mny")
	private BigDecimal contractBalanceMny;

	/**
	 * Integer rather than int, so an unset value stays null. Under MyBatis-Plus's default not-null
	 * field strategy, a null field is left out of an update instead of being written as 0.
	 */
	@TableField(value = "payment_type_id")
	private Integer paymentTypeId;
	@TableField(value = "apply_mny")
	private BigDecimal applyMny;

	/**
	 * BigDecimal keeps the scale it was given, so 0.5 and 0.50 differ under equals but match under
	 * compareTo. Compare ratios and amounts with compareTo.
	 */
	@TableField(value = "apply_scale")
	private BigDecimal applyScale;

	@TableField(value = "source_bill_id")
	private Long sourceBillId;
	//累计审批付款额
	@TableField(value = "already_approve_mny")
	private BigDecimal alreadyApproveMny;
	//份额审批付款额
	@TableField(value = "detail_approve_mny")
	private BigDecimal detailApproveMny;
	//累计申请付款比例(累计审批付款额/合同总价)
	@TableField(value = "sum_apply_scale")
	private BigDecimal sumApplyScale;

	@TableField(value = "remark")
	private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getAlreadyApproveMny() {
		return alreadyApproveMny;
	}

	public void setAlreadyApproveMny(BigDecimal alreadyApproveMny) {
		this.alreadyApproveMny = alreadyApproveMny;
	}

	public BigDecimal getDetailApproveMny() {
		return detailApproveMny;
	}

	public void setDetailApproveMny(BigDecimal detailApproveMny) {
		this.detailApproveMny = detailApproveMny;
	}

	public BigDecimal getSumApplyScale() {
		return sumApplyScale;
	}

	/**
	 * Stores the ratio exactly as passed, because nothing here divides amounts. The caller
	 * computes it, for example 300 / 1000 gives 0.3, and should pass a scale and RoundingMode,
	 * since BigDecimal.divide without them throws ArithmeticException on results like 1 / 3.
	 */
	public void setSumApplyScale(BigDecimal sumApplyScale) {
		this.sumApplyScale = sumApplyScale;
	}

	public Long getSourceBillId() {
		return sourceBillId;
	}

	public void setSourceBillId(Long sourceBillId) {
		this.sourceBillId = sourceBillId;
	}

	public Integer getPaymentTypeId() {
		return paymentTypeId;
	}

	public void setPaymentTypeId(Integer paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}

	public Long getApplyId() {
		return this.applyId;
	}

	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}

	public Integer getSourceType() {
		return this.sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Long getDetailContractId() {
		return this.detailContractId;
	}

	public void setDetailContractId(Long detailContractId) {
		this.detailContractId = detailContractId;
	}

	public String getDetailContractCode() {
		return this.detailContractCode;
	}

	public void setDetailContractCode(String detailContractCode) {
		this.detailContractCode = detailContractCode;
	}

	public String getDetailOrderCode() {
		return this.detailOrderCode;
	}

	public void setDetailOrderCode(String detailOrderCode) {
		this.detailOrderCode = detailOrderCode;
	}

	public Integer getDetailPriceType() {
		return this.detailPriceType;
	}

	public void setDetailPriceType(Integer detailPriceType) {
		this.detailPriceType = detailPriceType;
	}

	public Integer getContractType() {
		return this.contractType;
	}

	public void setContractType(Integer contractType) {
		this.contractType = contractType;
	}

	public String getDetailContractName() {
		return this.detailContractName;
	}

	public void setDetailContractName(String detailContractName) {
		this.detailContractName = detailContractName;
	}

	public BigDecimal getContractMny() {
		return this.contractMny;
	}

	public void setContractMny(BigDecimal contractMny) {
		this.contractMny = contractMny;
	}

	public BigDecimal getAlreadyMny() {
		return this.alreadyMny;
	}

	public void setAlreadyMny(BigDecimal alreadyMny) {
		this.alreadyMny = alreadyMny;
	}

	public BigDecimal getContractBalanceMny() {
		return this.contractBalanceMny;
	}

	public void setContractBalanceMny(BigDecimal contractBalanceMny) {
		this.contractBalanceMny = contractBalanceMny;
	}


	public BigDecimal getApplyMny() {
		return this.applyMny;
	}

	/**
	 * BigDecimal is immutable, so later arithmetic by the caller on the passed instance cannot
	 * change the stored amount.
	 */
	public void setApplyMny(BigDecimal applyMny) {
		this.applyMny = applyMny;
	}

	public BigDecimal getApplyScale() {
		return this.applyScale;
	}

	public void setApplyScale(BigDecimal applyScale) {
		this.applyScale = applyScale;
	}

}
