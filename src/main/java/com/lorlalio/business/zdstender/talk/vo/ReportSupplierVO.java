/*
 * Carries one supplier's business-bid row of an inquiry report as a plain bean, carrying quoted,
 * amended, final and last amounts plus contact, brand and response details. Every field is private
 * and nullable except supplierList, and each accessor stores or returns the value unchanged with
 * no derivation between fields. The detailBranchId and talkBranchId accessors carry framework
 * refer annotations with the code ref-zdsBrand on their getters and matching deserial annotations
 * on their setters. The same type nests in supplierList, and columnName, columnValue and uniqueKey
 * hold one dynamic-column cell, so one object can stand for a row together with its child rows.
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

@ApiModel("询价汇报-商务标情况")
public class ReportSupplierVO extends BaseVO {
    /**
     * The fixed UID keeps Java serialization from computing one from the class shape, so field
     * changes alone do not break reading older serialized instances.
     */
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "主表主键")
    private Long reportId;
    @ApiModelProperty(value = "备注")
    private String memo;
    @ApiModelProperty(value = "供应商租户主键")
    private Long supplierTenantId;
    @ApiModelProperty(value = "分供方ID")
    private Long supplierId;
    @ApiModelProperty(value = "分供方name")
    private String supplierName;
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
     * The brand ids are Strings, unlike the Long supplier and contact ids, so a brand id passes
     * through the refer-annotated accessors as text.
     */
    @ApiModelProperty(value = "业主品牌id")
    private String detailBranchId;
    @ApiModelProperty(value = "业主品牌name")
    private String detailBranchName;
    @ApiModelProperty(value = "询价品牌id")
    private String talkBranchId;
    @ApiModelProperty(value = "询价品牌name")
    private String talkBranchName;
    @ApiModelProperty(value = "品牌范围  1-内,2-外")
    private Integer branchScope;
    @ApiModelProperty(value = "供方联系人id")
    private Long supUserId;
    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;
    @ApiModelProperty(value = "供货期")
    private Integer supplyPeriod;
    /**
     * Jackson writes this Date as a day-only string in the GMT+8 zone and parses incoming day-only
     * strings as midnight in that zone, so any time of day is dropped on output.
     */
    @ApiModelProperty(value = "报价有效期")
    @JsonFormat(pattern="yyyy-MM-dd", timezone = "GMT+8")
    private Date validDate;
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;
    @ApiModelProperty(value = "是否完全响应招标文件 0-否, 1-是")
    private Integer respondFlag;
    @ApiModelProperty(value = "投标偏离说明")
    private String deviateDescription;
    @ApiModelProperty(value = "付款方式")
    private String payType;
    /**
     * The quoted, amended, final and last amounts are independent fields; none is computed from
     * another or from taxRate here, so the caller that fills them decides how they relate.
     */
    @ApiModelProperty(value = "供应商报价总额")
    private BigDecimal money;
    @ApiModelProperty(value = "供应商报价总额(含税)")
    private BigDecimal moneyTax;
    @ApiModelProperty(value = "修正金额(含税)")
    private BigDecimal amendMoneyTax;
    @ApiModelProperty(value = "修正金额")
    private BigDecimal amendMoney;
    @ApiModelProperty(value = "修正原因")
    private String amendReason;
    @ApiModelProperty(value = "最终报价金额")
    private BigDecimal finalMoney;
    @ApiModelProperty(value = "最终报价金额(含税)")
    private BigDecimal finalMoneyTax;
    @ApiModelProperty(value = "最终金额")
    private BigDecimal lastMoney;
    @ApiModelProperty(value = "询价方式 1-线上, 2-线下")
    private Integer talkType;
    @ApiModelProperty(value = "是否推荐  0-否,1-是")
    private Integer recommendFlag;
    @ApiModelProperty(value = "是否发送未成交通知  0-否,1-是")
    private Integer noticeFlag;
    /**
     * Held as an Integer code, whereas payType above is free text; the two are separate fields and
     * are not kept in step here.
     */
    @ApiModelProperty(value = "付款方式(供方)  1-同意询价文件付款条件,2-不同意询价付款条件")
    private Integer supPayType;
    @ApiModelProperty(value = "付款方式说明(供方)")
    private String talkPayText;
    /**
     * This field and upLineMny carry no Swagger description, so they appear in generated API docs
     * without one; their accessors behave like the others.
     */
    private BigDecimal upSubMny;
    private BigDecimal upLineMny;
    /**
     * Both the column name and its value are held as Strings whatever the underlying data type, so
     * a caller reading a number or date from columnValue must convert it.
     */
    @ApiModelProperty(value = "列名称")
    private String columnName;
    @ApiModelProperty(value = "数据存储的值")
    private String columnValue;
    /**
     * Nothing in this class enforces the uniqueness; it is only stored and returned.
     */
    @ApiModelProperty(value = "唯一性键值")
    private String uniqueKey;
    /**
     * Initialised to an empty list so a freshly built object never yields null here until
     * setSupplierList is given null. Children are the same type and can hold their own lists, so a
     * serializer walks the whole tree.
     */
    @ApiModelProperty(value = "询价汇报-动态列展示用")
    private List<ReportSupplierVO> supplierList = new ArrayList<>();


    /**
     * Returns the live list, not a copy, so adding or removing elements through the returned
     * reference changes this object's children.
     */
    public List<ReportSupplierVO> getSupplierList() {
        return supplierList;
    }

    /**
     * Replaces the reference outright with no copy and no null check, so later changes to the
     * passed list show up here and passing null undoes the empty-list default.
     */
    public void setSupplierList(List<ReportSupplierVO> supplierList) {
        this.supplierList = supplierList;
    }

    public BigDecimal getUpSubMny() {
        return upSubMny;
    }

    public void setUpSubMny(BigDecimal upSubMny) {
        this.upSubMny = upSubMny;
    }

    public BigDecimal getUpLineMny() {
        return upLineMny;
    }

    public void setUpLineMny(BigDecimal upLineMny) {
        this.upLineMny = upLineMny;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnValue() {
        return columnValue;
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }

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
     * The serial refer annotation with code ref-zdsBrand sits on the getter, so it applies when
     * this value is written out; the getter itself still returns the raw stored id.
     */
    @ReferSerialTransfer(referCode = "ref-zdsBrand")
    public String getDetailBranchId() {
        return detailBranchId;
    }

    /**
     * Paired with the getter's serial annotation; the setter body stores the incoming id
     * unchanged, so any translation happens in the framework around this call.
     */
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

    /**
     * Same refer code and pairing as detailBranchId; the owner brand and the inquiry brand are
     * kept in separate fields and are never compared here.
     */
    @ReferSerialTransfer(referCode = "ref-zdsBrand")
    public String getTalkBranchId() {
        return talkBranchId;
    }

    /**
     * As with setDetailBranchId, the value is stored as received, and the name field is not filled
     * from it.
     */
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

    /**
     * Returns the stored BigDecimal instance; since BigDecimal is immutable, callers holding it
     * cannot change this object's amount.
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

    public BigDecimal getAmendMoneyTax() {
        return amendMoneyTax;
    }

    public void setAmendMoneyTax(BigDecimal amendMoneyTax) {
        this.amendMoneyTax = amendMoneyTax;
    }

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

    public BigDecimal getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(BigDecimal lastMoney) {
        this.lastMoney = lastMoney;
    }

    public Integer getTalkType() {
        return talkType;
    }

    public void setTalkType(Integer talkType) {
        this.talkType = talkType;
    }

    public Integer getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Integer recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public Integer getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Integer noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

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
     * Returns whatever key was set, possibly null.
     */
    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
