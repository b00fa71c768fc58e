/*
 * Holds one supplier's entry in an inquiry review: supplier and contact ids and names, quoted
 * totals with and without tax, tax rate, quote validity date, brand choices, rank, supply period,
 * organisation and a list of attached file entries. Every member is a private field behind a
 * getter and setter that store and return values unchanged, with no validation, conversion or
 * cross-field logic. No state is shared beyond the object itself, and no call order is needed;
 * values are filled field by field and read back the same way.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiModel("询价供应商审核")
public class SupapproveVO extends BaseVO {

	/**
	 * Fixed version id; if instances pass through Java serialization, changing it makes previously
	 * written forms unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "主表主键")
	private Long documentId;

	@ApiModelProperty(value = "单据编码")
	private String billCode;

	@ApiModelProperty(value = "备注")
	private String memo;

	@ApiModelProperty(value = "供应商租户主键")
	private Long supplierTenantId;
	@ApiModelProperty(value = "分供方ID")
	private Long supplierId;
	@ApiModelProperty(value = "分供方name")
	private String supplierName;
	@ApiModelProperty(value = "发票说明")
	private String taxMemo;
	@ApiModelProperty(value = "洽商轮数")
	private Integer talkNum;
	@ApiModelProperty(value = "联系人id")
	private Long supplierLinkId;
	@ApiModelProperty(value = "联系人name")
	private String supplierLinkName;
	@ApiModelProperty(value = "分供方code")
	private String supplierCode;
	@ApiModelProperty(value = "联系人电话")
	private String supplierLinkPhone;
	@ApiModelProperty(value = "联系人邮箱")
	private String supplierLinkEmail;
	/**
	 * Brand ids are held as String, unlike the Long supplier and contact ids, and the detail and
	 * talk brand getters share one refer code.
	 */
	@ApiModelProperty(value = "业主品牌id")
	private String detailBranchId;
	@ApiModelProperty(value = "业主品牌name")
	private String detailBranchName;
	@ApiModelProperty(value = "询价品牌id")
	private String talkBranchId;
	@ApiModelProperty(value = "询价品牌name")
	private String talkBranchName;
	/**
	 * Documented values are 1 and 2; the setter takes any Integer or null, so other values are not
	 * rejected here.
	 */
	@ApiModelProperty(value = "品牌范围  1-内,2-外")
	private Integer branchScope;
	@ApiModelProperty(value = "供方联系人id")
	private Long supUserId;
	@ApiModelProperty(value = "供应商排名")
	private Integer rankNum;
	@ApiModelProperty(value = "供货期")
	private Integer supplyPeriod;
	/**
	 * Jackson writes and reads this as a yyyy-MM-dd string in GMT+8, dropping the time of day: an
	 * instant at 20:00 UTC is 04:00 the next day in GMT+8, so the string names the following day,
	 * and a parsed string becomes midnight GMT+8.
	 */
	@ApiModelProperty(value = "报价有效期(供方推送数据))")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date validDate;
	/**
	 * BigDecimal equals also compares scale, so 0.13 and 0.130 are unequal under equals while
	 * compareTo returns 0; compare rates and amounts with compareTo.
	 */
	@ApiModelProperty(value = "税率(供方推送数据))")
	private BigDecimal taxRate;
	/**
	 * Documented as 0 or 1, but as an Integer it can also be null, and unboxing it to int then
	 * throws NullPointerException.
	 */
	@ApiModelProperty(value = "是否完全响应招标文件 0-否, 1-是, (供方推送数据))")
	private Integer respondFlag;
	@ApiModelProperty(value = "投标偏离说明")
	private String deviateDescription;
	@ApiModelProperty(value = "付款方式")
	private String payType;
	/**
	 * Nothing here derives moneyTax from money and taxRate; the three are stored independently, so
	 * whoever fills the object decides whether they agree.
	 */
	@ApiModelProperty(value = "供应商报价总额")
	private BigDecimal money;
	@ApiModelProperty(value = "供应商报价总额(含税)")
	private BigDecimal moneyTax;
	@ApiModelProperty(value = "主键")
	private Long inviteId;

	@ApiModelProperty(value = "包名称（二级公司名称-大区-项目名称-材料分类名称/专业名称）")
	private String packageName;

	@ApiModelProperty(value = "1-工程分包类2-工程物资类")
	private Integer purchaseCategory;
	@ApiModelProperty(value = "登录名")
	private String loginName;
	@ApiModelProperty(value = "是否运行登录  0-否,1-是")
	private Integer loginFlag;
	/**
	 * rejectReason, sellStatus and successFlag carry no API property description, and successFlag
	 * is a String while the other flags here are Integers.
	 */
	private String rejectReason;
	private Integer sellStatus;
	private String successFlag;
	@ApiModelProperty(value = "组织ID")
	private Long orgId;
	@ApiModelProperty(value = "组织名称")
	private String orgName;
	@ApiModelProperty(value = "父级组织ID")
	private Long parentOrgId;
	@ApiModelProperty(value = "父级组织名称")
	private String parentOrgName;

	/**
	 * 附件列表
	 */
	@ApiModelProperty(value = "附件列表")
	private List<SupapproveFileVO> supapproveFileList = new ArrayList<>();

	/**
	 * Returns the live list, not a copy, so callers that add to it change this object; it starts
	 * as an empty ArrayList, so a fresh instance returns an empty list rather than null until the
	 * setter is given null.
	 */
	public List<SupapproveFileVO> getSupapproveFileList() {
		return supapproveFileList;
	}

	/**
	 * Stores the given reference as is, replacing the initial empty list; passing null makes the
	 * getter return null afterwards.
	 */
	public void setSupapproveFileList(List<SupapproveFileVO> supapproveFileList) {
		this.supapproveFileList = supapproveFileList;
	}

	public String getSuccessFlag() {
		return successFlag;
	}

	public void setSuccessFlag(String successFlag) {
		this.successFlag = successFlag;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public Integer getSellStatus() {
		return sellStatus;
	}

	public void setSellStatus(Integer sellStatus) {
		this.sellStatus = sellStatus;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getSupplierTenantId() {
		return supplierTenantId;
	}

	public void setSupplierTenantId(Long supplierTenantId) {
		this.supplierTenantId = supplierTenantId;
	}

	/**
	 * Only the supplierId, detailBranchId and talkBranchId accessors carry the refer annotations
	 * in this class, each getter with a refer code and its setter with the deserial marker, so
	 * rename or retype such a property together with both accessors.
	 */
	@ReferSerialTransfer(referCode = "zds-mat-supplier")
	public Long getSupplierId() {
		return supplierId;
	}

	@ReferDeserialTransfer
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getTaxMemo() {
		return taxMemo;
	}

	public void setTaxMemo(String taxMemo) {
		this.taxMemo = taxMemo;
	}

	public Integer getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(Integer talkNum) {
		this.talkNum = talkNum;
	}

	public Long getSupplierLinkId() {
		return supplierLinkId;
	}

	public void setSupplierLinkId(Long supplierLinkId) {
		this.supplierLinkId = supplierLinkId;
	}

	public String getSupplierLinkName() {
		return supplierLinkName;
	}

	public void setSupplierLinkName(String supplierLinkName) {
		this.supplierLinkName = supplierLinkName;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierLinkPhone() {
		return supplierLinkPhone;
	}

	public void setSupplierLinkPhone(String supplierLinkPhone) {
		this.supplierLinkPhone = supplierLinkPhone;
	}

	public String getSupplierLinkEmail() {
		return supplierLinkEmail;
	}

	public void setSupplierLinkEmail(String supplierLinkEmail) {
		this.supplierLinkEmail = supplierLinkEmail;
	}

	/**
	 * Uses the same refer code as talkBranchId, while supplierId uses its own.
	 */
	@ReferSerialTransfer(referCode = "ref-zdsBrand")
	public String getDetailBranchId() {
		return detailBranchId;
	}

	@ReferDeserialTransfer
	public void setDetailBranchId(String detailBranchId) {
		this.detailBranchId = detailBranchId;
	}

	public String getDetailBranchName() {
		return detailBranchName;
	}

	public void setDetailBranchName(String detailBranchName) {
		this.detailBranchName = detailBranchName;
	}

	@ReferSerialTransfer(referCode = "ref-zdsBrand")
	public String getTalkBranchId() {
		return talkBranchId;
	}

	@ReferDeserialTransfer
	public void setTalkBranchId(String talkBranchId) {
		this.talkBranchId = talkBranchId;
	}

	public String getTalkBranchName() {
		return talkBranchName;
	}

	public void setTalkBranchName(String talkBranchName) {
		this.talkBranchName = talkBranchName;
	}

	public Integer getBranchScope() {
		return branchScope;
	}

	public void setBranchScope(Integer branchScope) {
		this.branchScope = branchScope;
	}

	public Long getSupUserId() {
		return supUserId;
	}

	public void setSupUserId(Long supUserId) {
		this.supUserId = supUserId;
	}

	public Integer getRankNum() {
		return rankNum;
	}

	public void setRankNum(Integer rankNum) {
		this.rankNum = rankNum;
	}

	public Integer getSupplyPeriod() {
		return supplyPeriod;
	}

	public void setSupplyPeriod(Integer supplyPeriod) {
		this.supplyPeriod = supplyPeriod;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result alters this object.
	 */
	public Date getValidDate() {
		return validDate;
	}

	public void setValidDate(Date validDate) {
		this.validDate = validDate;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public Integer getRespondFlag() {
		return respondFlag;
	}

	public void setRespondFlag(Integer respondFlag) {
		this.respondFlag = respondFlag;
	}

	public String getDeviateDescription() {
		return deviateDescription;
	}

	public void setDeviateDescription(String deviateDescription) {
		this.deviateDescription = deviateDescription;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getMoneyTax() {
		return moneyTax;
	}

	public void setMoneyTax(BigDecimal moneyTax) {
		this.moneyTax = moneyTax;
	}

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Integer getPurchaseCategory() {
		return purchaseCategory;
	}

	public void setPurchaseCategory(Integer purchaseCategory) {
		this.purchaseCategory = purchaseCategory;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public Integer getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(Integer loginFlag) {
		this.loginFlag = loginFlag;
	}

	/**
	 * The organisation id and name and the parent pair are separate properties; no setter keeps an
	 * id and its name in step.
	 */
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Long getParentOrgId() {
		return parentOrgId;
	}

	public void setParentOrgId(Long parentOrgId) {
		this.parentOrgId = parentOrgId;
	}

	public String getParentOrgName() {
		return parentOrgName;
	}

	public void setParentOrgName(String parentOrgName) {
		this.parentOrgName = parentOrgName;
	}

}
