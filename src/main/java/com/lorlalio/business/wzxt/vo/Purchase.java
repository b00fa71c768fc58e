/*
 * Carries one purchase plan header with its detail lines and attached files as a mutable bean,
 * whose getters and setters only read and write fields, with no validation, defaults or derived
 * values.
 */
package com.lorlalio.business.wzxt.vo;

import java.util.List;

/**
 * Every field starts as null, including both lists and the Integer flags, so unboxing billStatus,
 * smartStatus, purchaseType or isConfirm to int throws NullPointerException when the value was
 * never set.
 */
public class Purchase {
	/**
	 * The length limits in these trailing notes are not checked anywhere in this class; a longer
	 * string is stored unchanged, so callers must trim or reject it themselves.
	 */
	private String pkPurchase;//MD5生成String不超过50
	private String pkOrg;//String不超过50
	private String pkProject;//String不超过33
	private String projectName;//String不超过256
	private String purchaseCode;//String不超过40
	private String pkSupplier;//String 不超过33
	private String supplierName;//String 不超过400
	/**
	 * Only the key, name and code of the linked contract are carried here; the contract record
	 * itself is not embedded.
	 */
	private String pkContractPurchase;//FK 合同主表
	private String contractPurchaseName;//FK 合同主表-合同名称
	private String contractPurchaseCode;//String 不超过100
	/**
	 * Both dates are plain strings that this class never parses, so comparing or sorting them
	 * depends on the text format that callers agree on.
	 */
	private String purchaseCreateDate;//String不超过10
	private String purchaseExpiryDate;//String不超过10
	private String purchaseLinkMan;//String不超过30
	private String purchaseLinkTelephone;//String不超过30
	/**
	 * Kept as Integer rather than int, so an unset status stays null and can be told apart from a
	 * real 0.
	 */
	private Integer billStatus;//bill_status NUMBER(1,0)
	private String purchaseNote;//CLOB
	private String purchaseAddress;//String不超过200
	/**
	 * Creator key, name and date are free strings set by the caller, and creatorDate is not tied
	 * to purchaseCreateDate in any way.
	 */
	private String pkCreator;
	private String creatorName;
	private String creatorDate;
	private String planBody;//String不超过200,通知须知
	/**
	 * There is no enum or range check, so any integer, not just 0 or 1, can be stored.
	 */
	private Integer smartStatus;//（0:智能化 1:传统化）
	private String platformType;//String不超过16
	private String platformCode;
	/**
	 * The getter and setter hand over the same list reference, so edits made through either side
	 * change the list this object holds.
	 */
	private List<PurchaseInfo> purchaseInfoList;//采购计划明细
	/**
	 * No code in this class ties this field to smartStatus; the rule in the note is left to
	 * whoever fills or reads the bean.
	 */
	private String sysmark;//smart_status=1 时必输项
	private Integer purchaseType;
	private Integer isConfirm;
	/**
	 * corpId is a numeric key, while corpSourceId keeps a separate string identifier; the class
	 * does not keep these two or corpName in step.
	 */
	private Long corpId;
	private String corpName;
	private String corpSourceId;
	/**
	 * Starts as null, and getFileList returns the stored list itself, so callers must null-check
	 * it and any changes they make reach this object.
	 */
	private List<FileRelation> fileList;

	public List<FileRelation> getFileList() {
		return fileList;
	}

	public Long getCorpId() {
		return corpId;
	}

	public void setCorpId(Long corpId) {
		this.corpId = corpId;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public String getCorpSourceId() {
		return corpSourceId;
	}

	public void setCorpSourceId(String corpSourceId) {
		this.corpSourceId = corpSourceId;
	}

	public void setFileList(List<FileRelation> fileList) {
		this.fileList = fileList;
	}

	public Integer getIsConfirm() {
		return isConfirm;
	}

	public void setIsConfirm(Integer isConfirm) {
		this.isConfirm = isConfirm;
	}

	public Integer getPurchaseType() {
		return purchaseType;
	}
	public void setPurchaseType(Integer purchaseType) {
		this.purchaseType = purchaseType;
	}


	public String getPkPurchase() {
		return pkPurchase;
	}

	public void setPkPurchase(String pkPurchase) {
		this.pkPurchase = pkPurchase;
	}

	public String getPkOrg() {
		return pkOrg;
	}

	public void setPkOrg(String pkOrg) {
		this.pkOrg = pkOrg;
	}

	public String getPkProject() {
		return pkProject;
	}

	public void setPkProject(String pkProject) {
		this.pkProject = pkProject;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getPurchaseCode() {
		return purchaseCode;
	}

	public void setPurchaseCode(String purchaseCode) {
		this.purchaseCode = purchaseCode;
	}

	public String getPkSupplier() {
		return pkSupplier;
	}

	public void setPkSupplier(String pkSupplier) {
		this.pkSupplier = pkSupplier;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPkContractPurchase() {
		return pkContractPurchase;
	}

	public void setPkContractPurchase(String pkContractPurchase) {
		this.pkContractPurchase = pkContractPurchase;
	}

	public String getContractPurchaseName() {
		return contractPurchaseName;
	}

	public void setContractPurchaseName(String contractPurchaseName) {
		this.contractPurchaseName = contractPurchaseName;
	}

	public String getContractPurchaseCode() {
		return contractPurchaseCode;
	}

	public void setContractPurchaseCode(String contractPurchaseCode) {
		this.contractPurchaseCode = contractPurchaseCode;
	}

	public String getPurchaseCreateDate() {
		return purchaseCreateDate;
	}

	public void setPurchaseCreateDate(String purchaseCreateDate) {
		this.purchaseCreateDate = purchaseCreateDate;
	}

	public String getPurchaseExpiryDate() {
		return purchaseExpiryDate;
	}

	public void setPurchaseExpiryDate(String purchaseExpiryDate) {
		this.purchaseExpiryDate = purchaseExpiryDate;
	}

	public String getPurchaseLinkMan() {
		return purchaseLinkMan;
	}

	public void setPurchaseLinkMan(String purchaseLinkMan) {
		this.purchaseLinkMan = purchaseLinkMan;
	}

	public String getPurchaseLinkTelephone() {
		return purchaseLinkTelephone;
	}

	public void setPurchaseLinkTelephone(String purchaseLinkTelephone) {
		this.purchaseLinkTelephone = purchaseLinkTelephone;
	}

	public Integer getBillStatus() {
		return billStatus;
	}

	public void setBillStatus(Integer billStatus) {
		this.billStatus = billStatus;
	}

	public String getPurchaseNote() {
		return purchaseNote;
	}

	public void setPurchaseNote(String purchaseNote) {
		this.purchaseNote = purchaseNote;
	}

	public String getPurchaseAddress() {
		return purchaseAddress;
	}

	public void setPurchaseAddress(String purchaseAddress) {
		this.purchaseAddress = purchaseAddress;
	}

	public String getPlanBody() {
		return planBody;
	}

	public void setPlanBody(String planBody) {
		this.planBody = planBody;
	}

	public Integer getSmartStatus() {
		return smartStatus;
	}

	public void setSmartStatus(Integer smartStatus) {
		this.smartStatus = smartStatus;
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}

	public List<PurchaseInfo> getPurchaseInfoList() {
		return purchaseInfoList;
	}

	public void setPurchaseInfoList(List<PurchaseInfo> purchaseInfoList) {
		this.purchaseInfoList = purchaseInfoList;
	}

	public String getSysmark() {
		return sysmark;
	}

	public void setSysmark(String sysmark) {
		this.sysmark = sysmark;
	}

	public String getPkCreator() {
		return pkCreator;
	}

	public void setPkCreator(String pkCreator) {
		this.pkCreator = pkCreator;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getCreatorDate() {
		return creatorDate;
	}

	public void setCreatorDate(String creatorDate) {
		this.creatorDate = creatorDate;
	}
}
