/*
 * Row model for the ejc_outequipmentcorp_rent_settlement_fragmentary table, mapped by MyBatis-Plus
 * through @TableName and one @TableField per column. Each row links a settlement id to a source
 * bill and one of its detail lines, and holds a start and end date, amounts without tax and with
 * tax, a tax rate, a tax value and a memo. It also holds a WBS id, code and name and a subject id,
 * code and name. Every field is plain data with a matching getter and setter. Nothing here
 * computes or checks the amounts, so callers must keep tax, rate and the two amounts consistent.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_outequipmentcorp_rent_settlement_fragmentary")
public class OutRentSettlementFragmentaryEntity extends BaseEntity {
    /**
     * Java serialization uses this fixed value instead of one computed from the class structure,
     * so adding a field does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    //结算单id
    @TableField("settlement_id")
    private Long settlementId;
    //源头单据id
    @TableField("source_id")
    private Long sourceId;
    //源头单据明细id
    @TableField("source_detail_id")
    private Long sourceDetailId;
    //源头单据名称
    @TableField("source_name")
    private String sourceName;
    //源头单据大类
    @TableField("source_type")
    private Integer sourceType;
    //源头单据编号
    @TableField("source_code")
    private String sourceCode;
    //开始日期
    @TableField("fragmentary_start_date")
    private Date fragmentaryStartDate;
    //结束日期
    @TableField("fragmentary_end_date")
    private Date fragmentaryEndDate;
    //不含税金额
    @TableField("fragmentary_mny")
    private BigDecimal fragmentaryMny;
    //含税金额
    @TableField("fragmentary_tax_mny")
    private BigDecimal fragmentaryTaxMny;
    //税率
    @TableField("fragmentary_tax_rate")
    private BigDecimal fragmentaryTaxRate;
    //税额
    @TableField("fragmentary_tax")
    private BigDecimal fragmentaryTax;

    //备注
    @TableField("memo")
    private String memo;

    // WBS ID
    @TableField("wbs_id_fragmentary")
    private Long wbsIdFragmentary;

    // WBS编号
    @TableField("wbs_code_fragmentary")
    private String wbsCodeFragmentary;

    // WBS名称
    @TableField("wbs_name_fragmentary")
    private String wbsNameFragmentary;

    // 科目ID
    @TableField("subject_id_fragmentary")
    private Long subjectIdFragmentary;

    // 科目编码
    @TableField("subject_code_fragmentary")
    private String subjectCodeFragmentary;

    // 科目名称
    @TableField("subject_name_fragmentary")
    private String subjectNameFragmentary;

    /**
     * The value is a boxed Long and stays null until it is set; nothing in this class requires a
     * settlement link.
     */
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
     * The value is a boxed Integer, so a source type that was never set reads as null, not 0.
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
     * Returns the stored Date reference itself, not a copy, so mutating the result also changes
     * this entity.
     */
    public Date getFragmentaryStartDate() {
        return fragmentaryStartDate;
    }

    /**
     * Stores the caller's Date reference as given, so later changes the caller makes to that Date
     * show up in this entity.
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
     * BigDecimal is immutable, so handing out the stored reference cannot change this entity.
     */
    public BigDecimal getFragmentaryMny() {
        return fragmentaryMny;
    }

    public void setFragmentaryMny(BigDecimal fragmentaryMny) {
        this.fragmentaryMny = fragmentaryMny;
    }

    /**
     * Nothing ties this value to fragmentaryMny plus fragmentaryTax; the setter stores whatever it
     * is given.
     */
    public BigDecimal getFragmentaryTaxMny() {
        return fragmentaryTaxMny;
    }

    public void setFragmentaryTaxMny(BigDecimal fragmentaryTaxMny) {
        this.fragmentaryTaxMny = fragmentaryTaxMny;
    }

    public BigDecimal getFragmentaryTaxRate() {
        return fragmentaryTaxRate;
    }

    /**
     * The rate is stored with no scale or range check, so this class does not decide whether 13 or
     * 0.13 stands for thirteen percent.
     */
    public void setFragmentaryTaxRate(BigDecimal fragmentaryTaxRate) {
        this.fragmentaryTaxRate = fragmentaryTaxRate;
    }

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

    /**
     * The WBS id, code and name have independent setters, so nothing here keeps the three values
     * in step.
     */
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

    /**
     * The subject id, code and name are also set independently, with no check that they match one
     * another.
     */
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
