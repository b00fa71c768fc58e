/*
 * Maps rows of ejc_income_quote_claim to objects through MyBatis-Plus, with @TableName naming the
 * table and each @TableField naming a column. It has the same fifteen field names and columns as
 * ProductionClaimEntity, but it is a separate class on a separate table, so a change to one class
 * is not carried over to the other. The accessors only store and return values, with no derivation
 * between the amounts, rates or dates.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商务拓展引用签证组织
 *
 */
@TableName("ejc_income_quote_claim")
public class QuoteClaimEntity extends BaseEntity {

    /**
     * Java serialization checks this value when an instance is deserialized, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    //签证编号
    @TableField("claim_code")
    private String claimCode;

    //所属合同
    @TableField("pid")
    private Long pid;

    //签证标题
    @TableField("claim_title")
    private String claimTitle;

    //实际签证
    @TableField("claim_id")
    private Long claimId;

    //签证类型
    @TableField("type_name")
    private String typeName;

    //签证金额（无税）
    @TableField("claim_mny")
    private BigDecimal claimMny;

    //签证金额（含税）
    @TableField("claim_tax_mny")
    private BigDecimal claimTaxMny;

    //税率（%）
    @TableField("claim_tax")
    private BigDecimal claimTax;

    //回复时间
    @TableField("reply_date")
    private Date replyDate;

    //回复金额（含税）
    @TableField("reply_tax_mny")
    private BigDecimal replyTaxMny;

    //回复税率
    @TableField("reply_tax")
    private BigDecimal replyTax;

    //发生日期
    @TableField("happen_date")
    private Date happenDate;

    //回复金额（无税）
    @TableField("reply_mny")
    private BigDecimal replyMny;
    //经办人
    @TableField("employee_id")
    private Long employeeId;

    //经办人
    @TableField("employee_name")
    private String employeeName;

    public String getClaimCode() {
        return claimCode;
    }

    /**
     * The code is kept as given, and empty or duplicate codes are not rejected here.
     */
    public void setClaimCode(String claimCode) {
        this.claimCode = claimCode;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getClaimTitle() {
        return claimTitle;
    }

    public void setClaimTitle(String claimTitle) {
        this.claimTitle = claimTitle;
    }

    public Long getClaimId() {
        return claimId;
    }

    /**
     * Only the id is kept; nothing here loads the record it names or copies amounts from it.
     */
    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public BigDecimal getClaimMny() {
        return claimMny;
    }

    /**
     * Setting the no-tax amount leaves claimTaxMny and claimTax untouched, so callers must keep
     * the three in step themselves.
     */
    public void setClaimMny(BigDecimal claimMny) {
        this.claimMny = claimMny;
    }

    public BigDecimal getClaimTaxMny() {
        return claimTaxMny;
    }

    public void setClaimTaxMny(BigDecimal claimTaxMny) {
        this.claimTaxMny = claimTaxMny;
    }

    public BigDecimal getClaimTax() {
        return claimTax;
    }

    public void setClaimTax(BigDecimal claimTax) {
        this.claimTax = claimTax;
    }

    public Date getReplyDate() {
        return replyDate;
    }

    /**
     * The Date reference is stored directly, so a later change to the caller's object shows up
     * here too.
     */
    public void setReplyDate(Date replyDate) {
        this.replyDate = replyDate;
    }

    public BigDecimal getReplyTaxMny() {
        return replyTaxMny;
    }

    /**
     * replyTaxMny, replyTax and replyMny are three separate fields, and none of them is derived
     * from the others.
     */
    public void setReplyTaxMny(BigDecimal replyTaxMny) {
        this.replyTaxMny = replyTaxMny;
    }

    public BigDecimal getReplyTax() {
        return replyTax;
    }

    public void setReplyTax(BigDecimal replyTax) {
        this.replyTax = replyTax;
    }

    public Date getHappenDate() {
        return happenDate;
    }

    /**
     * The happen date and reply date are not compared, so either may come before the other.
     */
    public void setHappenDate(Date happenDate) {
        this.happenDate = happenDate;
    }

    public BigDecimal getReplyMny() {
        return replyMny;
    }

    public void setReplyMny(BigDecimal replyMny) {
        this.replyMny = replyMny;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    /**
     * The id and the name are stored separately, and setting one does not update or check the
     * other.
     */
    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * A null or empty name is accepted and stored unchanged.
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
