/*
 * Maps one row of the ejc_tender_prosub_picketage_supplier table through MyBatis-Plus. The row
 * ties a supplier to a subcontract package by picketageId and carries its bid amounts, status
 * flags, win-notice link and score results. Each field is bound to its column by @TableField, and
 * BaseEntity supplies the inherited part. The class has no logic: its accessor pairs read and
 * write the fields unchanged.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 分包单位供应商表
 */
@TableName("ejc_tender_prosub_picketage_supplier")
public class ProsubPicketageSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "picketage_id")
	private Long picketageId;

	@TableField(value = "memo")
	private String memo;

	/**
	 * The four flag fields (scFlag, signFlag, sendFlag, tenderFlag) are Integer rather than
	 * boolean, so a row can hold null as well as any numeric code, and the codes are decided by
	 * callers.
	 */
	@TableField(value = "sc_flag")
	private Integer scFlag;

	@TableField(value = "sign_flag")
	private Integer signFlag;

	@TableField(value = "send_flag")
	private Integer sendFlag;

	/**
	 * The supplier is identified twice, by the tenant id of its own account and by the supplier
	 * record id, and its name is stored on the row alongside them.
	 */
	@TableField(value = "supplier_tenant_id")
	private Long supplierTenantId;

	@TableField(value = "supplier_id")
	private Long supplierId;

	@TableField(value = "supplier_name")
	private String supplierName;

	/**
	 * money and moneyTax are BigDecimal so amounts keep exact decimal digits, and nothing in this
	 * class checks that the two agree.
	 */
	@TableField(value = "money")
	private BigDecimal money;

	@TableField(value = "money_tax")
	private BigDecimal moneyTax;

	@TableField(value = "tender_flag")
	private Integer tenderFlag;

	/**
	 * Id of the win notice row for this supplier; the class does not tie it to tenderFlag in any
	 * way.
	 */
	@TableField(value = "winnotice_id")
	private Long winnoticeId;

	/**
	 * avgScore, grossScore and rank hold evaluation results. grossScore and rank are declared
	 * further down, after their accessors, which Java allows because field order does not affect
	 * access.
	 */
	@TableField(value = "avg_score")
	private BigDecimal avgScore;

	public BigDecimal getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(BigDecimal avgScore) {
		this.avgScore = avgScore;
	}

	public BigDecimal getGrossScore() {
		return grossScore;
	}

	public void setGrossScore(BigDecimal grossScore) {
		this.grossScore = grossScore;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	@TableField(value = "gross_score")
	private BigDecimal grossScore;

	/**
	 * The column name rank is given explicitly, so renaming the field does not change the SQL
	 * column.
	 */
	@TableField(value = "rank")
	private Integer rank;

	public Long getWinnoticeId() {
		return winnoticeId;
	}

	public void setWinnoticeId(Long winnoticeId) {
		this.winnoticeId = winnoticeId;
	}

	/**中标标识*/
	public Integer getTenderFlag() {
		return tenderFlag;
	}

	/**中标标识*/
	public void setTenderFlag(Integer tenderFlag) {
		this.tenderFlag = tenderFlag;
	}

	/**分包ID*/
	public Long getPicketageId() {
		return picketageId;
	}

	/**分包ID*/
	public void setPicketageId(Long picketageId) {
		this.picketageId = picketageId;
	}

	/**备注*/
	public String getMemo() {
		return memo;
	}

	/**备注*/
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**收藏标识*/
	public Integer getScFlag() {
		return scFlag;
	}

	/**收藏标识*/
	public void setScFlag(Integer scFlag) {
		this.scFlag = scFlag;
	}

	/**签收标识*/
	public Integer getSignFlag() {
		return signFlag;
	}

	/**签收标识*/
	public void setSignFlag(Integer signFlag) {
		this.signFlag = signFlag;
	}

	/**报价发送标识*/
	public Integer getSendFlag() {
		return sendFlag;
	}

	/**报价发送标识*/
	public void setSendFlag(Integer sendFlag) {
		this.sendFlag = sendFlag;
	}

	/**供应商租户id*/
	public Long getSupplierTenantId() {
		return supplierTenantId;
	}

	/**供应商租户id*/
	public void setSupplierTenantId(Long supplierTenantId) {
		this.supplierTenantId = supplierTenantId;
	}

	/**供应商id*/
	public Long getSupplierId() {
		return supplierId;
	}

	/**供应商id*/
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	/**供应商名称*/
	public String getSupplierName() {
		return supplierName;
	}

	/**供应商名称*/
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**投标金额*/
	public BigDecimal getMoney() {
		return money;
	}

	/**投标金额*/
	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	/**投标金额含税*/
	public BigDecimal getMoneyTax() {
		return moneyTax;
	}

	/**投标金额含税*/
	public void setMoneyTax(BigDecimal moneyTax) {
		this.moneyTax = moneyTax;
	}
}
