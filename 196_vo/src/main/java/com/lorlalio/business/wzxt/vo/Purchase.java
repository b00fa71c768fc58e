/*
 * Holds one purchase record as plain mutable properties: the org, project, supplier and contract
 * values, contact details, dates, status codes, creator data, corp data and two child lists. Every
 * getter returns its field as stored, and every setter overwrites it with no validation,
 * defaulting or derived value, so all fields start null and stay null until set. Dates are kept as
 * text and statuses as nullable Integer values. The two List fields hold the caller's list
 * references rather than copies, so a change made through either side is visible to the other.
 */
package com.lorlalio.business.wzxt.vo;

import java.util.List;

/**
 * Unlike CheckWeighVO and ReviewDetailChangeHisVO, it extends no base class and declares no
 * serialVersionUID, so it carries only the fields declared below.
 */
public class Purchase {
    private String pkPurchase;

    private String pkOrg;

    private String pkProject;
    private String projectName;

    private String purchaseCode;

    private String pkSupplier;
    private String supplierName;

    private String pkContractPurchase;

    private String contractPurchaseName;

    private String contractPurchaseCode;

    /**
     * Stored as a String and never parsed here, so any code that compares or sorts these dates
     * must parse them first, because text order can differ from time order.
     */
    private String purchaseCreateDate;

    private String purchaseExpiryDate;

    private String purchaseLinkMan;

    private String purchaseLinkTelephone;

    /**
     * A nullable Integer with no range check here; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer billStatus;

    private String purchaseNote;

    private String purchaseAddress;

    private String pkCreator;

    private String creatorName;

    private String creatorDate;
    private String planBody;
    /**
     * Same as billStatus: any Integer or null is accepted, and nothing here ties it to billStatus.
     */
    private Integer smartStatus;
    /**
     * The two platform fields are independent text, so setting one never sets the other.
     */
    private String platformType;//平台类型
    private String platformCode;//平台编码
    /**
     * Starts null, not empty, so code that iterates it must check for null first.
     */
    private List<PurchaseInfo> purchaseInfoList;
    private String sysmark;
    private Integer purchaseType;
    private Integer isConfirm;
    /**
     * corpId is a Long while corpSourceId is a String, so the two values cannot be compared
     * without converting one of them.
     */
    private Long corpId;
    private String corpName;
    private String corpSourceId;
    /**
     * Also null until set, just like purchaseInfoList.
     */
    private List<FileRelation> fileList;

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

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object's list.
     */
    public List<FileRelation> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here
     * too.
     */
    public void setFileList(List<FileRelation> fileList) {
        this.fileList = fileList;
    }

    /**
     * May return null, so assigning the result straight to an int throws NullPointerException.
     */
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

    /**
     * Returns the live list or null, with the same sharing as getFileList.
     */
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

    /**
     * Accepts any text, including null or empty, with no format check.
     */
    public void setCreatorDate(String creatorDate) {
        this.creatorDate = creatorDate;
    }
}
