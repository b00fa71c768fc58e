/*
 * Carries one supplier's record for an inquiry supplier-approval push as a plain bean: identifiers
 * and contacts taken from the inquiry, quote terms from the supplier's registration, registration
 * status, organisation ids with their names, and a list of PushSupapproveFileVO attachments.
 * Jackson maps it to and from JSON, writing its two Date fields as GMT+8 text, while the Swagger
 * annotations only describe the fields for the API documentation. Each getter returns its field
 * and each setter overwrites it with no checks, so coded Integer fields take any number and a null
 * boxed value stands for data that was not supplied.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiModel("询价供应商审核推送VO")
public class PushSupapproveVO implements Serializable {

    /**
     * Pinned at 1L so Java serialization keeps accepting streams written before compatible field
     * additions; changing it makes every previously serialized copy fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "主键id")
    private Long id;
    /**
     * Written and read as text in the pattern yyyy-MM-dd HH:mm:ss, interpreted in GMT+8 rather
     * than the server's zone, so an instant at 00:00 UTC is emitted with the time 08:00:00.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    //询价 原数据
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

    /**
     * Negotiation round count as a boxed Integer, so null means no round was set rather than round
     * zero.
     */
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
     * Brand ids here are Strings, unlike the Long keys elsewhere in this class, so they travel as
     * JSON strings; the owner brand in this pair and the inquiry brand in the next pair are held
     * side by side and never compared here.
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
     * Coded 1 for inside the brand range and 2 for outside; the setter stores any other number
     * unchanged, so callers must keep to these codes.
     */
    @ApiModelProperty(value = "品牌范围  1-内,2-外")
    private Integer branchScope;

    /**
     * Labelled as the supplier-side contact id and held apart from supplierLinkId; the class never
     * copies one into the other.
     */
    @ApiModelProperty(value = "供方联系人id")
    private Long supUserId;

    //报名 插入数据
    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;

    @ApiModelProperty(value = "供货期")
    private Integer supplyPeriod;

    /**
     * Same JSON pattern and GMT+8 zone as createTime; the label marks it as data pushed by the
     * supplier, as is the tax rate below.
     */
    @ApiModelProperty(value = "报价有效期(供方推送数据)")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date validDate;

    /**
     * Stored as given with no scale applied, so 0.13 and 0.130 are unequal under BigDecimal.equals
     * although compareTo returns 0; compare rates with compareTo.
     */
    @ApiModelProperty(value = "税率(供方推送数据)")
    private BigDecimal taxRate;

    /**
     * Coded 0 for no and 1 for yes on whether the bid fully answers the tender document;
     * deviateDescription is the field labelled for the deviation text, but nothing here requires
     * it when this is 0.
     */
    @ApiModelProperty(value = "是否完全响应招标文件 0-否, 1-是")
    private Integer respondFlag;

    @ApiModelProperty(value = "投标偏离说明")
    private String deviateDescription;

    @ApiModelProperty(value = "付款方式")
    private String payType;

    /**
     * Quote total before tax; it and moneyTax are set independently and this class never derives
     * one from the other or from taxRate, so a total of 100 with a rate of 0.13 does not make
     * moneyTax 113.
     */
    @ApiModelProperty(value = "供应商报价总额")
    private BigDecimal money;

    @ApiModelProperty(value = "供应商报价总额(含税)")
    private BigDecimal moneyTax;

    @ApiModelProperty(value = "主键")
    private Long inviteId;

    @ApiModelProperty(value = "包名称")
    private String packageName;

    /**
     * Coded 1 for engineering subcontract purchases and 2 for engineering material purchases.
     */
    @ApiModelProperty(value = "1-工程分包类2-工程物资类")
    private Integer purchaseCategory;

    @ApiModelProperty(value = "登录名")
    private String loginName;

    @ApiModelProperty(value = "是否允许登录  0-否,1-是")
    private Integer loginFlag;

    @ApiModelProperty(value = "驳回原因")
    private String rejectReason;

    /**
     * Registration status: 1 awaiting review, 2 approved, 3 not approved; rejectReason above is
     * the field labelled for the rejection text.
     */
    @ApiModelProperty(value = "报名状态, 1-待审核,2-通过,3-不通过")
    private Integer sellStatus;

    /**
     * The organisation id and its name, like the parent id and parent name below, are set
     * separately; the names are never derived from the ids in this class.
     */
    @ApiModelProperty(value = "组织")
    private Long orgId;

    @ApiModelProperty(value = "orgName")
    private String orgName;

    @ApiModelProperty(value = "父级组织")
    private Long parentOrgId;

    @ApiModelProperty(value = "parentOrgName")
    private String parentOrgName;

    /**
     * Starts as an empty ArrayList, so a new instance, or one Jackson fills from JSON that lacks
     * this key, has no attachments rather than a null list.
     */
    @ApiModelProperty(value = "附件列表")
    private List<PushSupapproveFileVO> supapproveFileList = new ArrayList<PushSupapproveFileVO>();

    /**
     * Returns the object's own list, not a copy, so adding or removing entries through it changes
     * this VO's attachments directly.
     */
    public List<PushSupapproveFileVO> getSupapproveFileList() {
        return supapproveFileList;
    }

    /**
     * Replaces the list reference as given; passing null, including a JSON null, makes the getter
     * return null afterwards instead of the default empty list.
     */
    public void setSupapproveFileList(List<PushSupapproveFileVO> supapproveFileList) {
        this.supapproveFileList = supapproveFileList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public String getDetailBranchId() {
        return detailBranchId;
    }

    public void setDetailBranchId(String detailBranchId) {
        this.detailBranchId = detailBranchId;
    }

    public String getDetailBranchName() {
        return detailBranchName;
    }

    public void setDetailBranchName(String detailBranchName) {
        this.detailBranchName = detailBranchName;
    }

    public String getTalkBranchId() {
        return talkBranchId;
    }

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
