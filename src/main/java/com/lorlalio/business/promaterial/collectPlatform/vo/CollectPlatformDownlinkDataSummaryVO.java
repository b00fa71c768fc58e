/*
 * Carries one summary row of collect-platform downlink data between layers, grouping bidding
 * details, purchase type, project, purchasing organisation type, supplier and collected amount.
 * Every field is set and read only through plain accessors, with no validation or defaults, so any
 * field may be null. Only the project id takes part in the framework's refer handling: its getter
 * and setter carry the serial and deserial refer annotations.
 */
package com.lorlalio.business.promaterial.collectPlatform.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class CollectPlatformDownlinkDataSummaryVO extends BaseVO {

    /**
     * A fixed serialVersionUID keeps instances serialized under this value readable. Changing it
     * makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String biddingCode;

    private String biddingWay;

    /**
     * 采购类型
     */
    private String purchaseType;

    private String specialPurchaseRequire;

    private Long projectId;

    private String projectName;

    /**
     * 采购组织类型
     */
    private String purOrgTypeName;
    /**
     * Sits beside purOrgTypeName above. The two are set independently, so nothing here keeps the
     * type and its name consistent.
     */
    private String purOrgType;

    private Long supplierId;

    private String supplierName;
    private String purchaseCode;
    /**
     * Null until set. BigDecimal keeps the amount exact, with no binary rounding.
     */
    private BigDecimal collectMoney;

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public void setPurchaseCode(String purchaseCode) {
        this.purchaseCode = purchaseCode;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBiddingCode() {
        return biddingCode;
    }

    public void setBiddingCode(String biddingCode) {
        this.biddingCode = biddingCode;
    }

    public String getBiddingWay() {
        return biddingWay;
    }

    public void setBiddingWay(String biddingWay) {
        this.biddingWay = biddingWay;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getSpecialPurchaseRequire() {
        return specialPurchaseRequire;
    }

    public void setSpecialPurchaseRequire(String specialPurchaseRequire) {
        this.specialPurchaseRequire = specialPurchaseRequire;
    }

    /**
     * Tags the project id for the framework's serial refer transfer under the refer code
     * "project-set". The setter below carries the matching deserial annotation, so a change to one
     * side should be mirrored on the other.
     */
    @ReferSerialTransfer(referCode = "project-set")
    public Long getProjectId() {
        return projectId;
    }

    @ReferDeserialTransfer
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPurOrgTypeName() {
        return purOrgTypeName;
    }

    public void setPurOrgTypeName(String purOrgTypeName) {
        this.purOrgTypeName = purOrgTypeName;
    }

    public String getPurOrgType() {
        return purOrgType;
    }

    public void setPurOrgType(String purOrgType) {
        this.purOrgType = purOrgType;
    }

    public BigDecimal getCollectMoney() {
        return collectMoney;
    }

    /**
     * Stores the value exactly as given, with no rounding, scale change or null check.
     */
    public void setCollectMoney(BigDecimal collectMoney) {
        this.collectMoney = collectMoney;
    }


}
