/*
 * Maps one row of the ejc_tender_document_supplier table to a MyBatis-Plus entity that extends
 * BaseEntity, tying every mapped field to its column with @TableField. A row joins a document id
 * to a supplier's identity, contacts and branch scope. It then records that supplier's response:
 * rank, supply period, validity date, tax rate, response and audit flags, payment fields, several
 * BigDecimal price columns, and sale and email markers. Each accessor only reads or writes one
 * field, so no price, flag or date is derived from another; callers set every related column
 * themselves, and null means the column is empty.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName DocumentSupplierEntity
 */
@TableName("ejc_tender_document_supplier")
public class DocumentSupplierEntity extends BaseEntity {
    /**
     * Serialization version stamp; being static, it is not mapped as a column.
     */
    private static final long serialVersionUID = 1L;
    /**
     *文件ID 关联文件 非单据明细
     */
    @TableField("document_id")
    private Long documentId;

    /**
     *备注
     */
    @TableField("memo")
    private String memo;

    /**
     * 供应商租户ID
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;

    /**
     *供应商ID
     */
    @TableField("supplier_id")
    private Long supplierId;

    /**
     *供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     *税务信息
     */
    @TableField("tax_memo")
    private String taxMemo;

    /**
     *谈判编号
     */
    @TableField("talk_num")
    private Integer talkNum;

    /**
     *供应商联系人ID
     */
    @TableField("supplier_link_id")
    private Long supplierLinkId;

    /**
     *供应商联系人姓名
     */
    @TableField("supplier_link_name")
    private String supplierLinkName;

    /**
     *供应商编码
     */
    @TableField("supplier_code")
    private String supplierCode;

    /**
     *供应商联系人电话
     */
    @TableField("supplier_link_phone")
    private String supplierLinkPhone;

    /**
     *供应商联系人邮箱
     */
    @TableField("supplier_link_email")
    private String supplierLinkEmail;
    /**
     *采购单位ID
     */
    @TableField(value ="detail_branch_id" )
    private String detailBranchId;
    /**
     *采购单位名称
     */
    @TableField(value ="detail_branch_name" )
    private String detailBranchName;
    /**
     *谈判单位ID
     */
    @TableField(value ="talk_branch_id" )
    private String talkBranchId;
    /**
     *谈判单位名称
     */
    @TableField(value ="talk_branch_name" )
    private String talkBranchName;
    /**
     *下单范围：0所有采购组织，1在配置的采购组织范围
     */
    @TableField(value ="branch_scope" )
    private Integer branchScope;
    /**
     *供应商联系人用户 默认等于供应商联系人
     */
    @TableField(value ="sup_user_id" )
    private Long supUserId;
    /**
     *排名
     */
    @TableField(value ="rank_num" )
    private Integer rankNum;
    /**
     *供货周期
     */
    @TableField(value ="supply_period" )
    private Integer supplyPeriod;
    /**
     * Maps to valid_date; the Date is held by reference, so if a caller changes the object it
     * passed in, this field changes too.
     */
    @TableField(value ="valid_date" )
    private Date validDate;
    /**
     *税率
     */
    @TableField(value ="tax_rate" )
    private BigDecimal taxRate;
    /**
     *响应标志： 0不响应 1响应
     */
    @TableField(value ="respond_flag" )
    private Integer respondFlag;
    /**
     * 偏离说明
     */
    @TableField(value ="deviate_description" )
    private String deviateDescription;
    /**
     * 供应商支付类型
     */
    @TableField(value ="pay_type" )
    private String payType;
    /**
     * 供应商报价（折后价）
     */
    @TableField(value ="money" )
    private BigDecimal money;
    /**
     * 供应商报价（折后价）(含税)
     */
    @TableField(value ="money_tax" )
    private BigDecimal moneyTax;
    /**
     * Maps to sell_status; as an Integer wrapper, the value is null until it is set or loaded.
     */
    @TableField(value ="sell_status" )
    private Integer sellStatus;
    //是否默认供应商
    @TableField(value ="default_flag" )
    private Integer defaultFlag;
    /**
     * Maps to ip_address as free text with no format check.
     */
    @TableField(value ="ip_address" )
    private String ipAddress;
    //审核状态
    @TableField(value ="audit_status" )
    private Integer auditStatus;
    //最后在线报价
    @TableField(value ="last_online_price" )
    private BigDecimal lastOnlinePrice;
    //最终报价（结果）
    @TableField(value ="clear_price" )
    private BigDecimal clearPrice;
    //供应商是否收到邮件通知
    @TableField(value ="is_email_notify" )
    private Integer isEmailNotify;
    //拒绝原因
    @TableField(value ="reject_content" )
    private String rejectContent;
    /**
     * Maps to is_last_round_bring as an Integer; the code attaches no meaning to its values.
     */
    @TableField(value ="is_last_round_bring" )
    private Integer isLastRoundBring;
    /**
     * supPayType is an Integer column separate from the String payType field; writing one leaves
     * the other unchanged.
     */
    @TableField(value ="sup_pay_type" )
    private Integer supPayType;
    /**
     * Maps to talk_pay_text as free text, independent of both pay type fields.
     */
    @TableField(value ="talk_pay_text" )
    private String talkPayText;

    //销售时间
    @TableField(value ="sell_date" )
    private Date sellDate;

    //是否参与议标
    @TableField(value ="is_join_bidding" )
    private Integer isJoinBidding;

    //议标报价（折后价）
    @TableField(value ="bidding_money" )
    private BigDecimal biddingMoney;

    //议标报价（折后价）(含税)
    @TableField(value ="bidding_money_tax" )
    private BigDecimal biddingMoneyTax;

    //供应商营业执照编号
    @TableField(value ="bus_license_code" )
    private String busLicenseCode;

    public Date getSellDate() {
        return sellDate;
    }

    /**
     * Keeps the passed Date reference; it is not tied to sellStatus, so setting one never updates
     * the other.
     */
    public void setSellDate(Date sellDate) {
        this.sellDate = sellDate;
    }

    /**
     * Named getIsJoinBidding rather than isJoinBidding because the field is an Integer, not a
     * boolean; bean tools therefore see a property called isJoinBidding.
     */
    public Integer getIsJoinBidding() {
        return isJoinBidding;
    }

    public void setIsJoinBidding(Integer isJoinBidding) {
        this.isJoinBidding = isJoinBidding;
    }

    public BigDecimal getBiddingMoney() {
        return biddingMoney;
    }

    /**
     * biddingMoney is stored apart from money; setting one does not copy into the other.
     */
    public void setBiddingMoney(BigDecimal biddingMoney) {
        this.biddingMoney = biddingMoney;
    }

    public BigDecimal getBiddingMoneyTax() {
        return biddingMoneyTax;
    }

    /**
     * The taxed bidding amount is not derived from biddingMoney and taxRate; the caller must set
     * both.
     */
    public void setBiddingMoneyTax(BigDecimal biddingMoneyTax) {
        this.biddingMoneyTax = biddingMoneyTax;
    }

    public String getTalkPayText() {
        return talkPayText;
    }

    public void setTalkPayText(String talkPayText) {
        this.talkPayText = talkPayText;
    }

    public Integer getSupPayType() {
        return supPayType;
    }

    public void setSupPayType(Integer supPayType) {
        this.supPayType = supPayType;
    }

    /**
     * 文件ID 关联文件 非单据明细
     * @return
     */
    public Long getDocumentId() {
        return documentId;
    }

    /**
     * 文件ID 关联文件 非单据明细
     * @param documentId
     */
    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    /**
     * 备注
     * @return
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     * @param memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 供应商租户ID
     * @return
     */
    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    /**
     * 供应商租户ID
     * @param supplierTenantId
     */
    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    /**
     * 供应商ID
     * @return
     */
    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * 供应商ID
     * @param supplierId
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 供应商名称
     * @return
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 供应商名称
     * @param supplierName
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * 税务信息
     * @return
     */
    public String getTaxMemo() {
        return taxMemo;
    }

    /**
     * 税务信息
     * @param taxMemo
     */
    public void setTaxMemo(String taxMemo) {
        // Stores the tax memo text unchanged; it has no link to taxRate.
        this.taxMemo = taxMemo;
    }

    /**
     * 谈判编号
     * @return
     */
    public Integer getTalkNum() {
        return talkNum;
    }

    /**
     * 谈判编号
     * @param talkNum
     */
    public void setTalkNum(Integer talkNum) {
        // talkNum is an Integer wrapper, so a stored null is kept and throws NullPointerException
        // if unboxed into an int.
        this.talkNum = talkNum;
    }

    /**
     * 供应商联系人ID
     * @return
     */
    public Long getSupplierLinkId() {
        return supplierLinkId;
    }

    /**
     * 供应商联系人ID
     * @param supplierLinkId
     */
    public void setSupplierLinkId(Long supplierLinkId) {
        this.supplierLinkId = supplierLinkId;
    }

    /**
     * 供应商联系人姓名
     * @return
     */
    public String getSupplierLinkName() {
        return supplierLinkName;
    }

    /**
     * 供应商联系人姓名
     * @param supplierLinkName
     */
    public void setSupplierLinkName(String supplierLinkName) {
        this.supplierLinkName = supplierLinkName;
    }

    /**
     * 供应商编码
     * @return
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * 供应商编码
     * @param supplierCode
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * 供应商联系人电话
     * @return
     */
    public String getSupplierLinkPhone() {
        return supplierLinkPhone;
    }

    /**
     * 供应商联系人电话
     * @param supplierLinkPhone
     */
    public void setSupplierLinkPhone(String supplierLinkPhone) {
        this.supplierLinkPhone = supplierLinkPhone;
    }

    /**
     * 供应商联系人邮箱
     * @return
     */
    public String getSupplierLinkEmail() {
        return supplierLinkEmail;
    }

    /**
     * 供应商联系人邮箱
     * @param supplierLinkEmail
     */
    public void setSupplierLinkEmail(String supplierLinkEmail) {
        this.supplierLinkEmail = supplierLinkEmail;
    }

    public String getDetailBranchId() {
        return detailBranchId;
    }

    public void setDetailBranchId(String detailBranchId) {
        // Branch ids here are Strings while supplier ids are Longs, so a numeric id must be turned
        // into text before it is stored or compared.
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

    /**
     * Stores the scope flag without checking it against the 0 and 1 listed on the field; any
     * integer or null is accepted.
     */
    public void setBranchScope(Integer branchScope) {
        this.branchScope = branchScope;
    }

    public Long getSupUserId() {
        return supUserId;
    }

    /**
     * Nothing here copies supplierLinkId into supUserId, so the two must be set separately when
     * they should match.
     */
    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    /**
     * Rank is stored as given and is not recomputed when any price changes.
     */
    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public Integer getSupplyPeriod() {
        return supplyPeriod;
    }

    /**
     * supplyPeriod is a bare Integer with no unit fixed in this class, so callers must agree on
     * its meaning.
     */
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

    /**
     * The rate is not applied to any amount here: setting money to 100 and setting a tax rate
     * leaves moneyTax as whatever was last set.
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getRespondFlag() {
        return respondFlag;
    }

    /**
     * Accepts any Integer, so null and values other than the documented 0 and 1 pass through
     * unchecked.
     */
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

    /**
     * Stores the text unchanged; no check ties it to a fixed list of pay types.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * Amounts are BigDecimal, so compare them with compareTo: 100.0 and 100.00 are equal by
     * compareTo but not by equals, because their scales differ.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    /**
     * moneyTax is an independent column; updating money does not change it.
     */
    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }

    public Integer getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(Integer sellStatus) {
        this.sellStatus = sellStatus;
    }
    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    /**
     * Setting this flag here does not clear it on other rows; the entity knows only its own row.
     */
    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    /**
     * Stores the audit state as an Integer with no check on its range.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public BigDecimal getLastOnlinePrice() {
        return lastOnlinePrice;
    }

    /**
     * lastOnlinePrice, clearPrice, money and biddingMoney are four separate columns; this class
     * never copies one into another.
     */
    public void setLastOnlinePrice(BigDecimal lastOnlinePrice) {
        this.lastOnlinePrice = lastOnlinePrice;
    }

    public BigDecimal getClearPrice() {
        return clearPrice;
    }

    /**
     * Stores the given BigDecimal reference; because BigDecimal is immutable, later use by the
     * caller cannot alter this value.
     */
    public void setClearPrice(BigDecimal clearPrice) {
        this.clearPrice = clearPrice;
    }

    public Integer getIsEmailNotify() {
        return isEmailNotify;
    }

    /**
     * isEmailNotify is an Integer flag kept as given; the entity sends nothing itself.
     */
    public void setIsEmailNotify(Integer isEmailNotify) {
        this.isEmailNotify = isEmailNotify;
    }

    public String getRejectContent() {
        return rejectContent;
    }

    /**
     * Stores the rejection text unchanged, null included, and is not linked to auditStatus.
     */
    public void setRejectContent(String rejectContent) {
        this.rejectContent = rejectContent;
    }

    public Integer getIsLastRoundBring() {
        return isLastRoundBring;
    }

    /**
     * Accepts any Integer or null; the code gives its values no fixed meaning.
     */
    public void setIsLastRoundBring(Integer isLastRoundBring) {
        this.isLastRoundBring = isLastRoundBring;
    }

    public String getBusLicenseCode() {
        return busLicenseCode;
    }

    /**
     * The licence code is kept as text, so leading zeros and letters stay intact.
     */
    public void setBusLicenseCode(String busLicenseCode) {
        this.busLicenseCode = busLicenseCode;
    }
}
