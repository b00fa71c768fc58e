/*
 * Maps one row of table ejc_zdkcg_tender as a MyBatis-Plus entity and carries two child lists that
 * are not columns. Scalar fields map one-to-one to columns through @TableField. Jackson writes the
 * three Date fields to JSON as day-only strings in GMT+8, and the money amounts use BigDecimal.
 * The lists tenderDetail and tenderDefdoc start empty and are tagged with @SubEntity, which names
 * a service bean and the child field tenderId that holds this record's id. Every method is a plain
 * getter or setter with no checks.
 */
package com.lorlalio.business.zdkcg.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every field not marked exist = false is read from and written to this table, so tenderDetail and
 * tenderDefdoc are left out of it.
 */
@TableName("ejc_zdkcg_tender")
public class TenderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("apply_id")
    private Long applyId;

    @TableField("bill_code")
    private String billCode;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("project_type")
    private Integer projectType;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("org_agency_id")
    private Long orgAgencyId;

    @TableField("org_agency_name")
    private String orgAgencyName;

    @TableField("purchase_id")
    private Long purchaseId;

    @TableField("purchase_name")
    private String purchaseName;

    @TableField("zb_code")
    private String zbCode;

    @TableField("purchase_type")
    private Integer purchaseType;

    @TableField("invitation_type")
    private Integer invitationType;

    @TableField("zb_type")
    private Integer zbType;

    @TableField("purchase_range")
    private Integer purchaseRange;

    /**
     * Jackson writes and reads this value as yyyy-MM-dd in GMT+8, so the time part is lost. An
     * instant at 23:30 UTC serializes as the next calendar day, because it is already 07:30 in
     * GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("zb_date")
    private Date zbDate;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * BigDecimal keeps amounts exact, with no binary floating-point rounding. Compare with
     * compareTo rather than equals, because 1.0 and 1.00 differ under equals.
     */
    @TableField("zb_money")
    private BigDecimal zbMoney;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sign_date")
    private Date signDate;

    /**
     * Held separately from zbMoney; nothing here ties the two amounts together or checks one
     * against the other.
     */
    @TableField("contract_money")
    private BigDecimal contractMoney;

    @TableField("memo")
    private String memo;

    @TableField("apply_code")
    private String applyCode;

    @TableField("reason")
    private String reason;
    
    /**
     * Stored as an Integer code; this class gives its values no meaning or allowed range.
     */
    @TableField("bill_state")
    private  Integer billState;

    
    /**
     * Uses the same day-only GMT+8 JSON format as zbDate, so a client that sends yyyy-MM-dd has
     * midnight GMT+8 of that day stored.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "create_date")
    private Date createDate;
    
    
    @TableField(exist = false)
    @SubEntity(serviceName = "tenderDetailService", pidName = "tenderId")
    private List<TenderDetailEntity> tenderDetail = new ArrayList<>();

    /**
     * Set up the same way as tenderDetail, but for TenderDefdocEntity rows, whose tenderId field
     * carries this tender's id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "tenderDefdocService", pidName = "tenderId")
    private List<TenderDefdocEntity> tenderDefdoc = new ArrayList<>();

   

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this entity's
     * children.
     */
    public List<TenderDetailEntity> getTenderDetail() {
		return tenderDetail;
	}

	/**
	 * Replaces the list reference outright; passing null removes the empty-list default, and the
	 * getter then returns null.
	 */
	public void setTenderDetail(List<TenderDetailEntity> tenderDetail) {
		this.tenderDetail = tenderDetail;
	}

	public List<TenderDefdocEntity> getTenderDefdoc() {
		return tenderDefdoc;
	}

	public void setTenderDefdoc(List<TenderDefdocEntity> tenderDefdoc) {
		this.tenderDefdoc = tenderDefdoc;
	}

	public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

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

    public Long getOrgAgencyId() {
        return orgAgencyId;
    }

    public void setOrgAgencyId(Long orgAgencyId) {
        this.orgAgencyId = orgAgencyId;
    }

    public String getOrgAgencyName() {
        return orgAgencyName;
    }

    public void setOrgAgencyName(String orgAgencyName) {
        this.orgAgencyName = orgAgencyName;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getZbCode() {
        return zbCode;
    }

    public void setZbCode(String zbCode) {
        this.zbCode = zbCode;
    }

    public Integer getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(Integer purchaseType) {
        this.purchaseType = purchaseType;
    }

    public Integer getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(Integer invitationType) {
        this.invitationType = invitationType;
    }

    public Integer getZbType() {
        return zbType;
    }

    public void setZbType(Integer zbType) {
        this.zbType = zbType;
    }

    public Integer getPurchaseRange() {
        return purchaseRange;
    }

    public void setPurchaseRange(Integer purchaseRange) {
        this.purchaseRange = purchaseRange;
    }

    public Date getZbDate() {
        return zbDate;
    }

    public void setZbDate(Date zbDate) {
        this.zbDate = zbDate;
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

    public BigDecimal getZbMoney() {
        return zbMoney;
    }

    public void setZbMoney(BigDecimal zbMoney) {
        this.zbMoney = zbMoney;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

   
 
}
