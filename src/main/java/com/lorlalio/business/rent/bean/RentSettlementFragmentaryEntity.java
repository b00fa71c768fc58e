/*
 * Holds one row of the ejc_proequipment_rent_settlement_fragmentary table as a MyBatis-Plus
 * entity. A row links a settlement through settlementId to one source bill and one of its detail
 * lines, and records a date range with its amounts. It also carries id, code and name triples for
 * the wbs and subject columns. Every field maps to the column in its @TableField and is reached
 * only through plain accessors. Nothing in the class computes, rounds or cross-checks a value, so
 * the money and tax fields, the date range and each triple stay consistent only if callers keep
 * them so.
 */
package com.lorlalio.business.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_proequipment_rent_settlement_fragmentary")
public class RentSettlementFragmentaryEntity extends BaseEntity {

    /**
     * Fixed serialization version id; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 结算单id
     */
    @TableField(value = "settlement_id")
    private Long settlementId;

    /**
     * 来源单据id
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 来源单据表体id
     */
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    /**
     * 来源单据名称
     */
    @TableField(value = "source_name")
    private String sourceName;

    /**
     * 来源单据类型
     */
    @TableField(value = "source_type")
    private Integer sourceType;

    /**
     * 来源单据编码
     */
    @TableField(value = "source_code")
    private String sourceCode;

    /**
     * 零头开始日期
     */
    @TableField(value = "fragmentary_start_date")
    private Date fragmentaryStartDate;

    /**
     * 零头结束日期
     */
    @TableField(value = "fragmentary_end_date")
    private Date fragmentaryEndDate;

    /**
     * 零头金额
     */
    @TableField(value = "fragmentary_mny")
    private BigDecimal fragmentaryMny;

    /**
     * 零头含税金额
     */
    @TableField(value = "fragmentary_tax_mny")
    private BigDecimal fragmentaryTaxMny;

    /**
     * 零头税率
     */
    @TableField(value = "fragmentary_tax_rate")
    private BigDecimal fragmentaryTaxRate;

    /**
     * 零头税额
     */
    @TableField(value = "fragmentary_tax")
    private BigDecimal fragmentaryTax;

    /**
     * Free text; no length or null check happens here, so any limit comes from the column.
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * wbsIdFragmentary, wbsCodeFragmentary and wbsNameFragmentary are set independently; changing
     * the id does not refresh the code or name, so update all three together.
     */
    @TableField(value = "wbs_id_fragmentary")
    private Long wbsIdFragmentary;

    @TableField(value = "wbs_code_fragmentary")
    private String wbsCodeFragmentary;

    @TableField(value = "wbs_name_fragmentary")
    private String wbsNameFragmentary;

    /**
     * The subject triple works the same way: id, code and name are separate columns with no link
     * kept by this class.
     */
    @TableField(value = "subject_id_fragmentary")
    private Long subjectIdFragmentary;

    @TableField(value = "subject_code_fragmentary")
    private String subjectCodeFragmentary;

    @TableField(value = "subject_name_fragmentary")
    private String subjectNameFragmentary;

    public Long getSettlementId() {
        return settlementId;
    }

    public void setSettlementId(Long settlementId) {
        this.settlementId = settlementId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * sourceType is a nullable Integer whose codes are not defined here, so any value passes
     * through to the column.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * Returns the stored java.util.Date itself, not a copy, so a caller that calls setTime on the
     * result also changes this entity's start date.
     */
    public Date getFragmentaryStartDate() {
        return fragmentaryStartDate;
    }

    /**
     * Stores the caller's Date reference directly. Nothing checks that the start falls on or
     * before fragmentaryEndDate, so a reversed range is kept as given.
     */
    public void setFragmentaryStartDate(Date fragmentaryStartDate) {
        this.fragmentaryStartDate = fragmentaryStartDate;
    }

    public Date getFragmentaryEndDate() {
        return fragmentaryEndDate;
    }

    public void setFragmentaryEndDate(Date fragmentaryEndDate) {
        this.fragmentaryEndDate = fragmentaryEndDate;
    }

    /**
     * The amount fields are independent: with fragmentaryMny 100.00 and fragmentaryTaxMny 109.00,
     * fragmentaryTax still holds whatever was last set, not 9.00, because no method derives it.
     */
    public BigDecimal getFragmentaryMny() {
        return fragmentaryMny;
    }

    public void setFragmentaryMny(BigDecimal fragmentaryMny) {
        this.fragmentaryMny = fragmentaryMny;
    }

    public BigDecimal getFragmentaryTaxMny() {
        return fragmentaryTaxMny;
    }

    public void setFragmentaryTaxMny(BigDecimal fragmentaryTaxMny) {
        this.fragmentaryTaxMny = fragmentaryTaxMny;
    }

    /**
     * The rate is stored as given with no scale or range applied here; compare such values with
     * compareTo, since BigDecimal equals treats 0.09 and 0.090 as different.
     */
    public BigDecimal getFragmentaryTaxRate() {
        return fragmentaryTaxRate;
    }

    public void setFragmentaryTaxRate(BigDecimal fragmentaryTaxRate) {
        this.fragmentaryTaxRate = fragmentaryTaxRate;
    }

    /**
     * May return null when the column is empty; guard before adding it into totals.
     */
    public BigDecimal getFragmentaryTax() {
        return fragmentaryTax;
    }

    public void setFragmentaryTax(BigDecimal fragmentaryTax) {
        this.fragmentaryTax = fragmentaryTax;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getWbsIdFragmentary() {
        return wbsIdFragmentary;
    }

    public void setWbsIdFragmentary(Long wbsIdFragmentary) {
        this.wbsIdFragmentary = wbsIdFragmentary;
    }

    public String getWbsCodeFragmentary() {
        return wbsCodeFragmentary;
    }

    public void setWbsCodeFragmentary(String wbsCodeFragmentary) {
        this.wbsCodeFragmentary = wbsCodeFragmentary;
    }

    public String getWbsNameFragmentary() {
        return wbsNameFragmentary;
    }

    public void setWbsNameFragmentary(String wbsNameFragmentary) {
        this.wbsNameFragmentary = wbsNameFragmentary;
    }

    public Long getSubjectIdFragmentary() {
        return subjectIdFragmentary;
    }

    public void setSubjectIdFragmentary(Long subjectIdFragmentary) {
        this.subjectIdFragmentary = subjectIdFragmentary;
    }

    public String getSubjectCodeFragmentary() {
        return subjectCodeFragmentary;
    }

    public void setSubjectCodeFragmentary(String subjectCodeFragmentary) {
        this.subjectCodeFragmentary = subjectCodeFragmentary;
    }

    public String getSubjectNameFragmentary() {
        return subjectNameFragmentary;
    }

    public void setSubjectNameFragmentary(String subjectNameFragmentary) {
        this.subjectNameFragmentary = subjectNameFragmentary;
    }
}
