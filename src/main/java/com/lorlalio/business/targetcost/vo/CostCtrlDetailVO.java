/*
 * Holds one cost subject, by id, code and name, with two BigDecimal amounts, mny and taxMny, as
 * plain properties with no checks, defaults or rounding.
 */
package com.lorlalio.business.targetcost.vo;

import java.math.BigDecimal;

/**
 * 成本控制明细: the amount a bill takes from one cost subject.
 */
public class CostCtrlDetailVO {

    /**
     * Nothing here keeps subjectCode and subjectName in step with subjectId; each setter stores
     * its value alone, and any of the five fields may be null.
     */
    private Long subjectId;
    private String subjectCode;
    private String subjectName;
    private BigDecimal mny;
    private BigDecimal taxMny;

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }
}
