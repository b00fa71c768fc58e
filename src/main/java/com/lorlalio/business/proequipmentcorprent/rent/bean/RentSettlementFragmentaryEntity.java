/*
 * Holds one fragmentary rental settlement line as a MyBatis-Plus entity: each annotated field maps
 * to the named column of ejc_proequipmentcorp_rent_settlement_fragmentary, and BaseEntity supplies
 * any inherited columns. A row links to its settlement header through settlementId and to its
 * source document and detail line through the source fields. It also carries a rental date range,
 * four BigDecimal amounts, a memo, and id/code/name triples for a WBS and a cost subject. The
 * class has no logic of its own: nothing here derives one amount from another or checks one field
 * against another, so every value is stored exactly as it was set.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description 零星租赁结算信息表
 */
@TableName(value = "ejc_proequipmentcorp_rent_settlement_fragmentary")
public class RentSettlementFragmentaryEntity extends BaseEntity {
    /**
     * Java serialization uses this fixed identifier to check class compatibility, and changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 结算主表id
     */
    @TableField(value = "settlement_id")
    private Long settlementId;

    /**
     * 来源单据id
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 来源单据明细id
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
     * 零星租赁开始日期
     */
    @TableField(value = "fragmentary_start_date")
    private Date fragmentaryStartDate;

    /**
     * 零星租赁结束日期
     */
    @TableField(value = "fragmentary_end_date")
    private Date fragmentaryEndDate;

    /**
     * 本期零星租赁金额
     */
    @TableField(value = "fragmentary_mny")
    private BigDecimal fragmentaryMny;

    /**
     * 含税零星租赁金额
     */
    @TableField(value = "fragmentary_tax_mny")
    private BigDecimal fragmentaryTaxMny;

    /**
     * 零星租赁税率
     */
    @TableField(value = "fragmentary_tax_rate")
    private BigDecimal fragmentaryTaxRate;

    /**
     * 零星租赁税额
     */
    @TableField(value = "fragmentary_tax")
    private BigDecimal fragmentaryTax;
    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 零星费用wbs
     */
    @TableField(value = "wbs_id_fragmentary")
    private Long wbsIdFragmentary;
    /**
     * 零星费用wbs编码
     */
    @TableField(value = "wbs_code_fragmentary")
    private String wbsCodeFragmentary;
    /**
     * 零星费用wbs名称
     */
    @TableField(value = "wbs_name_fragmentary")
    private String wbsNameFragmentary;
    /**
     * 零星费用科目
     */
    @TableField(value = "subject_id_fragmentary")
    private Long subjectIdFragmentary;
    /**
     * 零星费用科目编码
     */
    @TableField(value = "subject_code_fragmentary")
    private String subjectCodeFragmentary;
    /**
     * 零星费用科目名称
     */
    @TableField(value = "subject_name_fragmentary")
    private String subjectNameFragmentary;

    /**
     * settlementId starts as null and the setter accepts any Long, including null, without
     * checking that the settlement exists.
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

    /**
     * sourceId and sourceDetailId together point at one line of one source document, and each can
     * be set or left null on its own.
     */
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
     * sourceType is an unrestricted Integer, so any int, or null, is stored as given.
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
     * Date is mutable, and both the getter and the setter share the same Date object with the
     * caller, so calling setTime on the returned or passed-in value changes this entity's start
     * date.
     */
    public Date getFragmentaryStartDate() {
        return fragmentaryStartDate;
    }

    public void setFragmentaryStartDate(Date fragmentaryStartDate) {
        this.fragmentaryStartDate = fragmentaryStartDate;
    }

    /**
     * The end date is not compared with the start date, so a range that ends before it starts is
     * stored unchanged.
     */
    public Date getFragmentaryEndDate() {
        return fragmentaryEndDate;
    }

    public void setFragmentaryEndDate(Date fragmentaryEndDate) {
        this.fragmentaryEndDate = fragmentaryEndDate;
    }

    /**
     * BigDecimal is immutable, so sharing these amounts is harmless; no scale or rounding is
     * applied, so a value such as 100.5 keeps whatever scale the caller gave it.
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
     * The tax rate is stored as set, and setting it does not recompute the tax or the
     * tax-inclusive amount.
     */
    public BigDecimal getFragmentaryTaxRate() {
        return fragmentaryTaxRate;
    }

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
     * The WBS id, code and name are independent fields, so changing the id leaves the code and
     * name as they were.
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
     * The subject id, code and name behave the same way: each setter touches only its own field.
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
