/*
 * Holds one row of table ejc_tender_supapprove as a MyBatis-Plus entity, with each
 * @TableField(value = ...) field bound to its column and common members inherited from BaseEntity.
 * A row ties a supplier and contact to a document, a bill code and an invite id. It also records
 * quote figures, sign-up and status codes, a reject reason, and an organization with its parent.
 * The list of SupapproveFileEntity children is marked exist = false and annotated @SubEntity with
 * service name supapproveFileService and pidName mid, so it is never a column of this table. All
 * other members are plain accessors with no derived values.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 实体类
 */
@TableName("ejc_tender_supapprove")
public class SupapproveEntity extends BaseEntity {

    /**
     * Serialization checks this value when reading a stream, so changing it breaks deserializing
     * instances stored under the previous value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文档id
     */
    @TableField(value = "document_id")
    private Long documentId;


    /**
     * 招标单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;


    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;


    /**
     * 供方所在租户id
     */
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;


    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;


    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;


    /**
     * 税号备注
     */
    @TableField(value = "tax_memo")
    private String taxMemo;


    /**
     * 谈判供应商次数
     */
    @TableField(value = "talk_num")
    private Integer talkNum;


    /**
     * 联系人id
     */
    @TableField(value = "supplier_link_id")
    private Long supplierLinkId;


    /**
     * 联系人名称
     */
    @TableField(value = "supplier_link_name")
    private String supplierLinkName;


    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    private String supplierCode;


    /**
     * 联系人电话
     */
    @TableField(value = "supplier_link_phone")
    private String supplierLinkPhone;


    /**
     * 联系人邮箱
     */
    @TableField(value = "supplier_link_email")
    private String supplierLinkEmail;


    /**
     * 明细品牌id
     */
    @TableField(value = "detail_branch_id")
    private String detailBranchId;


    /**
     * 明细品牌名称
     */
    @TableField(value = "detail_branch_name")
    private String detailBranchName;


    /**
     * 谈判品牌id
     */
    @TableField(value = "talk_branch_id")
    private String talkBranchId;


    /**
     * 谈判品牌名称
     */
    @TableField(value = "talk_branch_name")
    private String talkBranchName;


    /**
     * 品牌范围
     */
    @TableField(value = "branch_scope")
    private Integer branchScope;


    /**
     * 供应商用户id
     */
    @TableField(value = "sup_user_id")
    private Long supUserId;


    /**
     * 排名
     */
    @TableField(value = "rank_num")
    private Integer rankNum;


    /**
     * 供货周期
     */
    @TableField(value = "supply_period")
    private Integer supplyPeriod;


    /**
     * 有效截止日期
     */
    @TableField(value = "valid_date")
    private Date validDate;


    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;


    /**
     * 响应内容是否偏离
     */
    @TableField(value = "respond_flag")
    private Integer respondFlag;


    /**
     * 偏离说明
     */
    @TableField(value = "deviate_description")
    private String deviateDescription;


    /**
     * 付款方式
     */
    @TableField(value = "pay_type")
    private String payType;


    /**
     * 报价合计
     */
    @TableField(value = "money")
    private BigDecimal money;


    /**
     * 报价合计含税
     */
    @TableField(value = "money_tax")
    private BigDecimal moneyTax;


    /**
     * 邀请函id
     */
    @TableField(value = "invite_id")
    private Long inviteId;


    /**
     * 货物采购名称
     */
    @TableField(value = "package_name")
    private String packageName;


    /**
     * 采购类别
     */
    @TableField(value = "purchase_category")
    private Integer purchaseCategory;


    /**
     * 登录名称
     */
    @TableField(value = "login_name")
    private String loginName;


    /**
     * 是否报名
     */
    @TableField(value = "login_flag")
    private Integer loginFlag;

    /**
     *驳回原因
     */
    @TableField(value = "reject_reason")
    private String rejectReason;


    /**
     * 招标状态
     */
    @TableField(value = "sell_status")
    private Integer sellStatus ;


    /**
     * Organization id for the org_id column. It is a boxed Long, so it is null when unset, and it
     * must be compared with equals rather than ==.
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * org_name is stored independently of orgId. Setting the id does not look up or refresh the
     * name.
     */
    @TableField(value = "org_name")
    private String orgName;

    /**
     * Parent organization id for parent_org_id. Nothing in this class checks that it differs from
     * orgId or that the parent exists.
     */
    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    /**
     * parent_org_name is kept separately from parentOrgId, so callers must set both to keep them
     * matching.
     */
    @TableField(value = "parent_org_name")
    private String parentOrgName;


    /**
     * Marked exist = false, so MyBatis-Plus leaves this list out of the ejc_tender_supapprove SQL.
     * It starts as an empty ArrayList, so a new instance returns a non-null list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supapproveFileService", pidName = "mid")
    private List<SupapproveFileEntity> supapproveFileList = new ArrayList<>();

    /**
     * Returns the live list, not a copy. Adding to the returned list changes this entity's
     * children directly.
     */
    public List<SupapproveFileEntity> getSupapproveFileList() {
        return supapproveFileList;
    }

    /**
     * Stores the caller's list reference as is, so passing null makes later getSupapproveFileList
     * calls return null instead of the initial empty list.
     */
    public void setSupapproveFileList(List<SupapproveFileEntity> supapproveFileList) {
        this.supapproveFileList = supapproveFileList;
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

    /**
     * reject_reason text is stored as given, and setting it does not change sellStatus or any
     * other field.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Boxed status code from sell_status. No transitions or allowed values are enforced here, so
     * any Integer or null can be set.
     */
    public Integer getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(Integer sellStatus) {
        this.sellStatus = sellStatus;
    }

    /**
     * Document id from document_id. As a Long, two ids such as 2000 must be compared with equals,
     * because == compares object identity beyond the -128..127 cache.
     */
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

    /**
     * Boxed talk count. It is null when unset, and unboxing it for arithmetic without a null check
     * throws NullPointerException.
     */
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

    /**
     * Returns the stored Date reference. Mutating the returned object changes this entity's
     * validDate without calling the setter.
     */
    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    /**
     * No rounding or scale is set on taxRate. Compare values with compareTo, since equals treats
     * 0.13 and 0.130 as different.
     */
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

    /**
     * The pre-tax total is stored without reference to taxRate or moneyTax. For example, setting
     * it to 100.00 leaves moneyTax untouched.
     */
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

    /**
     * Invite id for invite_id, held as a boxed Long that is null when unset and is not checked
     * against any other field.
     */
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

    /**
     * Integer code from purchase_category, stored as given with no range check.
     */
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

    /**
     * Boxed value from login_flag, so an unset row gives null. Callers testing it must handle null
     * before unboxing to avoid NullPointerException.
     */
    public Integer getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(Integer loginFlag) {
        this.loginFlag = loginFlag;
    }
}
