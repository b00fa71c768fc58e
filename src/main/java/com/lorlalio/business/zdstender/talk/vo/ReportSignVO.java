/*
 * Carries one supplier's contract-signing row of an inquiry report as a plain bean, passed between
 * layers and out to API clients. Every field is private and nullable, and is reached only through
 * its getter and setter, which store and return the value unchanged with no validation or
 * derivation. Every field except billCode and talkName has a field of the same name and type in
 * ReportSupplierVO, so a copy between the two by property name fills them. Those two fields carry
 * a MyBatis-Plus column mapping instead of a Swagger description.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("询价汇报-合同签署信息表")
public class ReportSignVO extends BaseVO {
    /**
     * The fixed UID stops Java serialization from computing one from the class shape, so adding or
     * removing a field does not by itself make older serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Refers to the parent report by key; nothing here checks that it is set before the object is
     * used.
     */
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
    @ApiModelProperty(value = "品牌范围  1-内,2-外")
    private Integer branchScope;
    @ApiModelProperty(value = "供方联系人id")
    private Long supUserId;
    @ApiModelProperty(value = "供应商排名")
    private Integer rankNum;
    @ApiModelProperty(value = "供货期")
    private Integer supplyPeriod;
    @ApiModelProperty(value = "报价有效期(供方推送数据))")
    private Date validDate;
    /**
     * Kept exactly as given, scale included, so 0.13 and 0.130 stay distinct under
     * BigDecimal.equals though compareTo treats them as equal.
     */
    @ApiModelProperty(value = "税率(供方推送数据))")
    private BigDecimal taxRate;
    @ApiModelProperty(value = "是否完全响应招标文件 0-否, 1-是, (供方推送数据))")
    private Integer respondFlag;
    @ApiModelProperty(value = "投标偏离说明")
    private String deviateDescription;
    @ApiModelProperty(value = "付款方式")
    private String payType;
    /**
     * The two amounts are stored independently; nothing here checks that they agree with each
     * other or with taxRate.
     */
    @ApiModelProperty(value = "合同金额(含税)")
    private BigDecimal money;
    @ApiModelProperty(value = "合同金额(无税)")
    private BigDecimal moneyTax;

    /**
     * MyBatis-Plus reads this annotation to bind the field to the bill_code column instead of
     * deriving the column name from the field name.
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * Bound to the talk_name column the same way; renaming the field leaves the mapping intact
     * because the column is named explicitly.
     */
    @TableField(value = "talk_name")
    private String talkName;




    /**
     * Like every accessor below, returns the stored reference as is, so a null field comes back as
     * null.
     */
    public String getBillCode() {
        return billCode;
    }

    /**
     * Accepts null and blank values alike; no trimming or format check happens here.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getTalkName() {
        return talkName;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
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
     * Returns the same BigDecimal instance that was set; because BigDecimal is immutable, sharing
     * it with the caller cannot change this object.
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




}
