/*
 * Maps a row of ejc_tender_stuff_document_supplier, which holds one supplier's standing on one bid
 * document. The bid deposit, the document fee and the tender submission each have an amount, a
 * date and a flag, alongside the offer time, a memo, the supplier's identity and contact, and
 * several 0/1 state markers. Amounts are BigDecimal and dates are java.util.Date. Every field is a
 * wrapper or reference type with plain getters and setters, so unset columns come back as null,
 * and no setter validates or copies its argument.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_tender_stuff_document_supplier")
public class StuffDocumentSupplierEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 标书
	*/
	@TableField(value = "document_id")
	private Long documentId;
	
	/**
	* 保证金额度
	*/
	@TableField(value = "deposit_money")
	private BigDecimal depositMoney;
	
	/**
	* 保证金支付时间
	*/
	@TableField(value = "deposit_date")
	private Date depositDate;

	/**
	 * 保证金签收标识
	 */
	@TableField(value = "deposit_flag")
	private Integer depositFlag;

	/**
	* 标书费用
	*/
	@TableField(value = "register_money")
	private BigDecimal registerMoney;

	/**
	 * 标书费签收标识
	 */
	@TableField(value = "register_flag")
	private Integer registerFlag;

	/**
	* 文件递交日期
	*/
	@TableField(value = "register_date")
	private Date registerDate;

	/**
	 * 投标递交标识
	 */
	@TableField(value = "tender_flag")
	private Integer tenderFlag;

	/**
	* 投标递交额度
	*/
	@TableField(value = "tender_money")
	private BigDecimal tenderMoney;
	
	/**
	* 投标递交日期
	*/
	@TableField(value = "tender_date")
	private Date tenderDate;
	
	/**
	* 报价时间
	*/
	@TableField(value = "offer_time")
	private Date offerTime;

	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;

	/**
	 * 供应商id(供应商一方租户id)
	 */
	@TableField(value = "supplier_tenant_id")
	private Long supplierTenantId;
	
	/**
	* 供应商
	*/
	@TableField(value = "supplier_id")
	private Long supplierId;

	/**
	 * 供应商名称
	 */
	@TableField(value = "supplier_name")
	private String supplierName;

	/**
	 * 联系人
	 */
	@TableField(value = "link_name")
	private String linkName;


	/**
	 * 联系人电话
	 */
	@TableField(value = "link_mobile")
	private String linkMobile;

	/**
	 * 税号
	 */
	@TableField(value = "tax_memo")
	private String taxMemo;

	/**
	 * 供应商id(未存到供应商库统一id)
	 */
	@TableField(value = "source_supplier_tenant_id")
	private String sourceSupplierTenantId;

	/**
	 * 谈判参与状态
	 */
	@TableField(value = "talk_num")
	private Integer talkNum;

	/**
	 * 是否显示退标按钮 0:否 1:是
	 */
	@TableField(value = "is_mobile")
	private Integer isMobile;

	/**
	 * 是否是外部供应商 0:否 1:是
	 */
	@TableField(value = "is_zcw")
	private Integer isZcw;

	/**
	 * Only 0 and 1 are documented for this marker, but any Integer, or null, is stored as given.
	 */
	public Integer getIsZcw() {
		return isZcw;
	}

	public void setIsZcw(Integer isZcw) {
		this.isZcw = isZcw;
	}

	/**
	 * An Integer that may be null; auto-unboxing a null to an int throws NullPointerException.
	 */
	public Integer getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(Integer talkNum) {
		this.talkNum = talkNum;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Kept as a String, unlike the Long supplierTenantId and supplierId, so matching it against
	 * those needs a conversion.
	 */
	public String getSourceSupplierTenantId() {
		return sourceSupplierTenantId;
	}

	public void setSourceSupplierTenantId(String sourceSupplierTenantId) {
		this.sourceSupplierTenantId = sourceSupplierTenantId;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public String getTaxMemo() {
		return taxMemo;
	}

	public void setTaxMemo(String taxMemo) {
		this.taxMemo = taxMemo;
	}

	public Long getDocumentId() {
		return documentId;
	}


	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}


	/**
	 * Compare amounts with compareTo rather than equals: BigDecimal equals also checks scale, so
	 * 500.0 and 500.00 are not equal, while compareTo returns 0.
	 */
	public BigDecimal getDepositMoney() {
		return depositMoney;
	}


	public void setDepositMoney(BigDecimal depositMoney) {
		this.depositMoney = depositMoney;
	}


	/**
	 * The Date instance is shared with the caller, not copied, so changing it through the result
	 * changes this entity; the same holds for every Date getter here.
	 */
	public Date getDepositDate() {
		return depositDate;
	}


	public void setDepositDate(Date depositDate) {
		this.depositDate = depositDate;
	}

	/**
	 * A signing flag kept beside the deposit amount and date; nothing here ties the three
	 * together, so each must be set on its own.
	 */
	public Integer getDepositFlag() {
		return depositFlag;
	}

	public void setDepositFlag(Integer depositFlag) {
		this.depositFlag = depositFlag;
	}

	/**
	 * The BigDecimal rule for the deposit applies here as well: test for zero with
	 * compareTo(BigDecimal.ZERO) == 0, since new BigDecimal("0.00").equals(BigDecimal.ZERO) is
	 * false.
	 */
	public BigDecimal getRegisterMoney() {
		return registerMoney;
	}

	public void setRegisterMoney(BigDecimal registerMoney) {
		this.registerMoney = registerMoney;
	}

	public Integer getRegisterFlag() {
		return registerFlag;
	}

	public void setRegisterFlag(Integer registerFlag) {
		this.registerFlag = registerFlag;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	/**
	 * The submission flag, amount and date are three separate columns, so setting one leaves the
	 * others as they were.
	 */
	public Integer getTenderFlag() {
		return tenderFlag;
	}

	public void setTenderFlag(Integer tenderFlag) {
		this.tenderFlag = tenderFlag;
	}


	public BigDecimal getTenderMoney() {
		return tenderMoney;
	}


	public void setTenderMoney(BigDecimal tenderMoney) {
		this.tenderMoney = tenderMoney;
	}


	public Date getTenderDate() {
		return tenderDate;
	}


	public void setTenderDate(Date tenderDate) {
		this.tenderDate = tenderDate;
	}


	public Date getOfferTime() {
		return offerTime;
	}


	public void setOfferTime(Date offerTime) {
		this.offerTime = offerTime;
	}


	public String getMemo() {
		return memo;
	}


	public void setMemo(String memo) {
		this.memo = memo;
	}


	/**
	 * Held as a Long; with supplierId and sourceSupplierTenantId there are three supplier ids
	 * here, and each is set independently.
	 */
	public Long getSupplierTenantId() {
		return supplierTenantId;
	}


	public void setSupplierTenantId(Long supplierTenantId) {
		this.supplierTenantId = supplierTenantId;
	}


	public Long getSupplierId() {
		return supplierId;
	}


	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getIsMobile() {
		return isMobile;
	}

	public void setIsMobile(Integer isMobile) {
		this.isMobile = isMobile;
	}
}
