/*
 * Maps one row of table ejc_supbid_sign through MyBatis-Plus: a supplier's response to a notice,
 * with dates, quoted amounts and tax, contact details, status codes, rank, and a list of attached
 * SignFileEntity children. Each column field names its column in its own @TableField, so a Java
 * field can be renamed without touching the table. Accessors only read and write fields, with no
 * checks or conversions, so status codes and ranges are kept by whatever code fills the entity.
 * All fields use wrapper types, so any of them may be null when a column is empty.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 应答信息
 *
 */
@TableName("ejc_supbid_sign")
public class SignEntity extends BaseEntity {

    /**
     * Fixes the serialization version; changing this value makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公告id
     */
    @TableField("notice_id")
    private Long noticeId;
    /**
     * 报名日期
     */
    @TableField("register_date")
    private Date registerDate;
    /**
     *  投标
     */
    @TableField("tender_flag")
    private Integer tenderFlag;
    /**
     * 投标金额
     */
    @TableField("tender_money")
    private BigDecimal tenderMoney;
    /**
     * 投标日期
     */
    @TableField("tender_date")
    private Date tenderDate;
    /**
     * 报价时间
     */
    @TableField("offer_time")
    private Date offerTime;
    /**
     * 备注
     */
    @TableField("memo")
    private String memo;
    /**
     * 供应商的租户
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;
    /**
     * 供应商
     */
    @TableField("supplier_id")
    private Long supplierId;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;
    /**
     * 依据GL_TALK付款方式选择，此属性可填
     */
    @TableField("talk_pay_type")
    private String talkPayType;

    /**
     * 供应商填报的付款方式
     */
    @TableField("sup_pay_type")
    private Integer supPayType;
    /**
     * 每行10个汉字，行数不限
     */
    @TableField("talk_pay_text")
    private String talkPayText;
    /**
     * 联系人
     */
    @TableField("link_name")
    private String linkName;
    /**
     * 电话
     */
    @TableField("link_mobile")
    private String linkMobile;
    /**
     * 每一个税率参照增值税应税劳务、应税服务适用税率的要求填报
     */
    @TableField("tax_memo")
    private String taxMemo;
    /**
     * 议项数量
     */
    @TableField("talk_num")
    private Integer talkNum;
    /**
     * 是否考虑商务
     */
    @TableField("business_flag")
    private Integer businessFlag;
    /**
     * 供应商联系人的id
     */
    @TableField("supplier_link_id")
    private Long supplierLinkId;
    /**
     * 供应商联系人的姓名
     */
    @TableField("supplier_link_name")
    private String supplierLinkName;
    /**
     * 供应商代码
     */
    @TableField("supplier_code")
    private String supplierCode;
    /**
     * 供应商联系人电话
     */
    @TableField("supplier_link_phone")
    private String supplierLinkPhone;
    /**
     * 供应商联系人的邮箱
     */
    @TableField("supplier_link_email")
    private String supplierLinkEmail;
    /**
     * 二级单位
     */
    @TableField("detail_branch_id")
    private String detailBranchId;
    /**
     * 二级单位名称
     */
    @TableField("detail_branch_name")
    private String detailBranchName;
    /**
     * 供应商应答信息推送签订的状态 0等待2重新报价
     */
    @TableField("sign_status")
    private Integer signStatus;
    /**
     * 签订状态
     */
    @TableField("sup_sign_status")
    private Integer supSignStatus;
    /**
     * 意向单位
     */
    @TableField("talk_branch_id")
    private String talkBranchId;
    /**
     * 意向单位名称
     */
    @TableField("talk_branch_name")
    private String talkBranchName;
    /**
     * 意向单位的范围，0二级单位，1三级单位
     */
    @TableField("branch_scope")
    private Integer branchScope;
    /**
     * 供应商填报人
     */
    @TableField("sup_user_id")
    private Long supUserId;
    /**
     * 排名，从1开始，1为第一名
     */
    @TableField("rank_num")
    private Integer rankNum;
    /**
     * 供货周期，单位天
     */
    @TableField("supply_period")
    private Integer supplyPeriod;
    /**
     * 报价有效期止
     */
    @TableField("valid_date")
    private Date validDate;
    /**
     * 对应报价的主标的税率
     */
    @TableField("tax_rate")
    private BigDecimal taxRate;
    /**
     * 应答标识 0-未应答 1-已应答 2-已驳回
     */
    @TableField("respond_flag")
    private Integer respondFlag;
    /**
     * 偏离描述
     */
    @TableField("deviate_description")
    private String deviateDescription;
    /**
     * 总金额(含税) 不含下游
     */
    @TableField("money")
    private BigDecimal money;
    /**
     * 主标的含税总金额
     */
    @TableField("money_tax")
    private BigDecimal moneyTax;
    /**
     * 中标总金额(无税) 不含下游
     * 相当于小程序的销售总价
     */
    @TableField("bid_money_tax")
    private BigDecimal bidMoneyTax;
    /**
     * 销售总价
     */
    @TableField("sell_tax")
    private BigDecimal sellTax;
    /**
     * 驳回理由
     */
    @TableField("reject_reason")
    private String rejectReason;
    /**
     * 分标段名称
     */
    @TableField("detail_package_name")
    private String detailPackageName;
    /**
     * 分标段编码
     */
    @TableField("detail_package_code")
    private String detailPackageCode;
    /**
     * 默认供应商联系人
     */
    @TableField("detail_employee_name")
    private String detailEmployeeName;

    /**
     * 被邀请人
     */
    @TableField("invite_id")
    private Long inviteId;
    /**
     * 最后一轮(在线报价)的报价标的物的主标的总金额
     */
    @TableField("last_online_price")
    private BigDecimal lastOnlinePrice;
    /**
     * 清标 供应商报价的各项与最低价中的高值(主标的不含下游税率清单 逐条比对)
     */
    @TableField("clear_price")
    private BigDecimal clearPrice;

    /**
     * exist = false keeps MyBatis-Plus from mapping this field to a column, so it is never written
     * to or read from ejc_supbid_sign; an entity made by the constructor starts with an empty list
     * rather than null.
     */
    @SubEntity(serviceName = "signFileService", pidName = "signId")
    @TableField(exist = false)
    private List<SignFileEntity> signFileList = new ArrayList<>();

    /**
     * bidMoneyTax and moneyTax are separate columns with no code here linking them, so setting one
     * never updates the other; any totals kept in step must be set by the caller.
     */
    public BigDecimal getBidMoneyTax() { return bidMoneyTax; }

    public void setBidMoneyTax(BigDecimal bidMoneyTax) { this.bidMoneyTax = bidMoneyTax; }

    /**
     * Holds only the figure from the last online round; earlier rounds are not kept on this
     * entity, so setting it replaces the previous value.
     */
    public BigDecimal getLastOnlinePrice() { return lastOnlinePrice; }

    public void setLastOnlinePrice(BigDecimal lastOnlinePrice) { this.lastOnlinePrice = lastOnlinePrice; }
    
    /**
     * Stored as given; the per-line comparison that produces this value does not happen in this
     * class.
     */
    public BigDecimal getClearPrice() { return clearPrice; }

    public void setClearPrice(BigDecimal clearPrice) { this.clearPrice = clearPrice; }

    /**
     * Returns the live list, not a copy, so adding or removing files through it changes this
     * entity; it is non-null unless setSignFileList was given null.
     */
    public List<SignFileEntity> getSignFileList() {
        return signFileList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this entity;
     * passing null replaces the default empty list, and the getter then returns null.
     */
    public void setSignFileList(List<SignFileEntity> signFileList) {
        this.signFileList = signFileList;
    }

    /**
     * supSignStatus and signStatus are separate columns and neither setter touches the other, so
     * the two can differ.
     */
    public Integer getSupSignStatus() {
        return supSignStatus;
    }

    public void setSupSignStatus(Integer supSignStatus) {
        this.supSignStatus = supSignStatus;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public String getDetailPackageName() {
        return detailPackageName;
    }

    public void setDetailPackageName(String detailPackageName) {
        this.detailPackageName = detailPackageName;
    }

    public String getDetailPackageCode() {
        return detailPackageCode;
    }

    public void setDetailPackageCode(String detailPackageCode) {
        this.detailPackageCode = detailPackageCode;
    }

    public String getDetailEmployeeName() {
        return detailEmployeeName;
    }

    public void setDetailEmployeeName(String detailEmployeeName) {
        this.detailEmployeeName = detailEmployeeName;
    }

    /**
     * supPayType is an Integer code while talkPayType is a String, so the two payment-type fields
     * cannot be compared directly; any conversion between them is left to callers.
     */
    public Integer getSupPayType() {
        return supPayType;
    }

    public void setSupPayType(Integer supPayType) {
        this.supPayType = supPayType;
    }

    /**
     * Kept independently of respondFlag; nothing here clears the reason when the flag moves away
     * from the rejected code.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * Compare amounts with compareTo rather than equals, since equals also compares scale: 100.0
     * and 100.00 are unequal under equals but compareTo returns 0.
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

    public BigDecimal getSellTax() {
        return sellTax;
    }

    public void setSellTax(BigDecimal sellTax) {
        this.sellTax = sellTax;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so calling setTime on the result changes
     * this entity's registration date.
     */
    public Date getRegisterDate() {
        return registerDate;
    }

    /**
     * Keeps the caller's Date object, so later changes to that object alter this field too.
     */
    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    /**
     * Unboxing a null value, as in getTenderFlag() == 1, throws NullPointerException; check for
     * null first or compare with Integer.valueOf(1).equals(...).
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

    /**
     * Same mutable-Date sharing as the other date fields: the returned object is the one stored
     * here.
     */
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

    /**
     * Stored on the row next to supplierId rather than derived from it, so it keeps whatever value
     * was last set.
     */
    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTalkPayType() {
        return talkPayType;
    }

    public void setTalkPayType(String talkPayType) {
        this.talkPayType = talkPayType;
    }

    /**
     * The setter enforces no length or line layout; the text is stored as given.
     */
    public String getTalkPayText() {
        return talkPayText;
    }

    public void setTalkPayText(String talkPayText) {
        this.talkPayText = talkPayText;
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

    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Integer getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(Integer businessFlag) {
        this.businessFlag = businessFlag;
    }

    /**
     * The contact id, name, phone and email are four independent columns; setting the id does not
     * refresh the other three.
     */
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
     * Branch ids are Strings while supplier and notice ids are Long, so Long.equals against one of
     * these always returns false; convert before comparing.
     */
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

    /**
     * The setter accepts any Integer, including null and codes other than those documented on the
     * field.
     */
    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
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

    /**
     * branchScope is not checked against talkBranchId, so a scope of 0 paired with a third-level
     * branch id is not rejected here.
     */
    public Integer getBranchScope() {
        return branchScope;
    }

    public void setBranchScope(Integer branchScope) {
        this.branchScope = branchScope;
    }

    /**
     * Together with supplierId, this user id is the pair QuoteRankCalculator.calculateRank uses to
     * pick out one quote among SignDetailEntity rows, so two users of the same supplier count as
     * separate quoters there.
     */
    public Long getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    /**
     * calculateRank returns ranks in this 1-based form; there, equal amounts share a rank and the
     * next rank skips: amounts 100, 100, 120 rank 1, 1, 3.
     */
    public Integer getRankNum() {
        return rankNum;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    /**
     * Null means the column is empty, not zero days.
     */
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

    /**
     * Stored as given; this class does not apply it to money or moneyTax, so changing the rate
     * leaves the amounts as they were.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * respondFlag and signStatus are separate columns with their own codes; setting one leaves the
     * other unchanged.
     */
    public Integer getRespondFlag() {
        return respondFlag;
    }

    public void setRespondFlag(Integer respondFlag) {
        this.respondFlag = respondFlag;
    }

    public String getDeviateDescription() { return deviateDescription; }

    public void setDeviateDescription(String deviateDescription) { this.deviateDescription = deviateDescription; }
}
