/*
 * Holds one row of table ejc_tender_report_supplier as a MyBatis-Plus entity, with each
 * @TableField(value = ...) field bound to its column and shared members inherited from BaseEntity.
 * It carries the supplier and contact fields also found on the report sign row, and adds detail
 * and negotiated brand fields. It also adds several layers of totals: the quote, an amended quote
 * with its reason, a final quote and a last figure, plus negotiation type and recommend and notice
 * flags. Every method is a plain accessor, so no total is derived from another. documentSupplierId
 * is the only field excluded from the table.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 实体类
 */
@TableName("ejc_tender_report_supplier")
public class ReportSupplierEntity extends BaseEntity {

    /**
     * Serialization checks this value when reading a stream, so changing it breaks reading
     * instances stored under the earlier value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "report_id")
    private Long reportId;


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
     * 补充报价合计含税
     */
    @TableField(value = "amend_money_tax")
    private BigDecimal amendMoneyTax;

    /**
     * 补充报价合计
     */
    @TableField(value = "amend_money")
    private BigDecimal amendMoney;

    /**
     * 补充报价合计原因
     */
    @TableField(value = "amend_reason")
    private String amendReason;

    /**
     * 供应商最终报价合计
     */
    @TableField(value = "final_money")
    private BigDecimal finalMoney;

    /**
     * 供应商最终报价含税合计
     */
    @TableField(value = "final_money_tax")
    private BigDecimal finalMoneyTax;

    /**
     * 最终报价
     */
    @TableField(value = "last_money")
    private BigDecimal lastMoney;

    /**
     * 谈判类型
     */
    @TableField(value = "talk_type")
    private Integer talkType;

    /**
     * 建议候选供应商
     */
    @TableField(value = "recommend_flag")
    private Integer recommendFlag;

    /**
     * 是否发送给供应商
     */
    @TableField(value = "notice_flag")
    private Integer noticeFlag;


    /**
     * 文档供应商id
     */
    @TableField(exist = false)
    private Long documentSupplierId;

    /**
     * sup_pay_type is an Integer column, kept apart from the String column pay_type; the two are
     * separate fields, and setting one does not touch the other.
     */
    @TableField(value = "sup_pay_type")
    private Integer supPayType;

    /**
     * Free text for the talk_pay_text column, stored as given with no length or format check in
     * this class.
     */
    @TableField(value = "talk_pay_text")
    private String talkPayText;

    /**
     * Returns the boxed value, so an unset column gives null. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    public Integer getSupPayType() {
        return supPayType;
    }

    public void setSupPayType(Integer supPayType) {
        this.supPayType = supPayType;
    }

    public String getTalkPayText() {
        return talkPayText;
    }

    public void setTalkPayText(String talkPayText) {
        this.talkPayText = talkPayText;
    }

    /**
     * Marked exist = false, so MyBatis-Plus neither writes this field on insert or update nor
     * fills it on select. It is null on every loaded row until code sets it.
     */
    public Long getDocumentSupplierId() {
        return documentSupplierId;
    }

    public void setDocumentSupplierId(Long documentSupplierId) {
        this.documentSupplierId = documentSupplierId;
    }

    /**
     * Parent report id from report_id. As a boxed Long it must be compared with equals, because ==
     * on two Long values of, say, 500 compares object identity and can be false.
     */
    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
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

    /**
     * Boxed count from talk_num. It is null when the column is unset, and no method here
     * increments or bounds it.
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

    /**
     * The detail brand id is held as a String, not a Long, so the column content is stored as
     * given and nothing here parses or checks it.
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
     * The negotiated brand id is a separate String from detailBranchId, and neither setter copies
     * its value into the other.
     */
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
     * Returns the stored mutable Date itself, so a caller changing it also changes this entity's
     * validDate.
     */
    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    /**
     * No scale is enforced on taxRate. Because BigDecimal.equals compares scale, 0.09 and 0.090
     * differ by equals but are equal by compareTo.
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
     * The base quote total. Neither this setter nor any other here recomputes moneyTax,
     * amendMoney, finalMoney or lastMoney from it.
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
     * The amended tax-inclusive total is stored alone, and nothing adds it to moneyTax or writes
     * it into finalMoneyTax. Callers that need a combined figure must compute it themselves.
     */
    public BigDecimal getAmendMoneyTax() {
        return amendMoneyTax;
    }

    public void setAmendMoneyTax(BigDecimal amendMoneyTax) {
        this.amendMoneyTax = amendMoneyTax;
    }

    /**
     * Amended total without tax, independent of amendMoneyTax. Setting one leaves the other
     * unchanged.
     */
    public BigDecimal getAmendMoney() {
        return amendMoney;
    }

    public void setAmendMoney(BigDecimal amendMoney) {
        this.amendMoney = amendMoney;
    }

    public String getAmendReason() {
        return amendReason;
    }

    public void setAmendReason(String amendReason) {
        this.amendReason = amendReason;
    }

    /**
     * finalMoney and finalMoneyTax are plain stored columns. For example, setting finalMoney to
     * 90.00 leaves finalMoneyTax at whatever it held before.
     */
    public BigDecimal getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(BigDecimal finalMoney) {
        this.finalMoney = finalMoney;
    }

    public BigDecimal getFinalMoneyTax() {
        return finalMoneyTax;
    }

    public void setFinalMoneyTax(BigDecimal finalMoneyTax) {
        this.finalMoneyTax = finalMoneyTax;
    }

    /**
     * last_money is a column of its own, separate from the final_money and final_money_tax totals,
     * and nothing here ties it to them.
     */
    public BigDecimal getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(BigDecimal lastMoney) {
        this.lastMoney = lastMoney;
    }

    /**
     * Integer code from talk_type, stored without validation, so any value, including null, is
     * accepted.
     */
    public Integer getTalkType() {
        return talkType;
    }

    public void setTalkType(Integer talkType) {
        this.talkType = talkType;
    }

    /**
     * recommend_flag is kept as a boxed Integer, so three states are possible: null, and whatever
     * integer codes callers use.
     */
    public Integer getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Integer recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    /**
     * Boxed flag from notice_flag. Only the value given to the setter is stored, and nothing here
     * sends anything or changes state on its own.
     */
    public Integer getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Integer noticeFlag) {
        this.noticeFlag = noticeFlag;
    }
}
