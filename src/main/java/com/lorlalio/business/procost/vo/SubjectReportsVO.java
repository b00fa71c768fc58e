/*
 * Carries one row of a subject-based cost report: the subject's identity and hierarchy links, wbs
 * and source bill references, and several parallel groups of amount, tax amount, quantity, price
 * and rate values kept as BigDecimal. Every field is a nullable reference with a plain getter and
 * setter, so nothing is computed, defaulted or validated here. Whoever fills the object decides
 * every value, and readers must treat an unset number as null, not zero. Rows nest through
 * parentId and the children list, so a flat result can be assembled into a tree of this same type.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class SubjectReportsVO extends BaseVO {
    /**
     * Pins the serialization version at 1; it only has effect if the class is serializable through
     * BaseVO, and it must be raised by hand when a field change should make older serialized rows
     * incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The subject name, code and id identify the row; subjectId is a boxed Long, so it reads as
     * null rather than 0 until a caller sets it.
     */
    private String subjectName;
    private String subjectCode;
    private Long subjectId;

    /**
     * Kept as a String, so no date parsing or format check happens here; the text is whatever the
     * filler stores, and sorting on it is plain string order.
     */
    private String happenDate;

    /**
     * Parent link that sits beside the children list; nothing here checks that it agrees with the
     * rows actually placed in a parent's children.
     */
    private Long parentId;

    /**
     * BigDecimal keeps amounts exact without floating-point rounding, but the scale is whatever
     * the caller sets, so 1.0 and 1.00 hold the same value yet are not equal under equals();
     * compare amounts with compareTo.
     */
    private BigDecimal happenMny;

    private BigDecimal happenTaxMny;

    /**
     * Rates are stored exactly as given; whether a value is a fraction or a percentage, and how it
     * was rounded, is decided by the code that sets it.
     */
    private BigDecimal sjcbFlRate;

    private BigDecimal sjcbAllRate;

    public BigDecimal getSjcbFlRate() {
        return sjcbFlRate;
    }

    public void setSjcbFlRate(BigDecimal sjcbFlRate) {
        this.sjcbFlRate = sjcbFlRate;
    }

    public BigDecimal getSjcbAllRate() {
        return sjcbAllRate;
    }

    public void setSjcbAllRate(BigDecimal sjcbAllRate) {
        this.sjcbAllRate = sjcbAllRate;
    }

    private String detailIndex;

    /**
     * Separate from happenMny: setting happenMny never updates this sum, so the two only agree if
     * the filler keeps them in step.
     */
    private BigDecimal happenMnySum;

    /**
     * Boxed Integer that is null until set; unboxing it into an int while it is null throws a
     * NullPointerException.
     */
    private Integer number;

    private Long wbsId;
    private String wbsCode;
    private String wbsName;
    /**
     * The source bill code, name and url are raw strings; the url is neither checked nor encoded
     * here.
     */
    private String sourceBillCode;

    private String sourceBillName;

    private String sourceBillUrl;

    /**
     * The ...All totals are independent fields, so changing happenMny leaves happenMnyAll at its
     * old value until the filler sets it too.
     */
    private BigDecimal happenMnyAll;

    private BigDecimal happenTaxMnyAll;

    /**
     * No relation between num, price and happenMny is enforced; a row holding num 2, price 5 and
     * happenMny 7 is stored without complaint.
     */
    private BigDecimal num;

    private BigDecimal price;

    private String unit;


    /**
     * The ys-prefixed group repeats the shape of the unprefixed values (amount, tax amount, their
     * totals, quantity, quantity total, price, unit name), and each field is set on its own.
     */
    private BigDecimal ysHappenMny;

    private BigDecimal ysHappenTaxMny;

    private BigDecimal ysHappenMnyAll;

    private BigDecimal ysHappenTaxMnyAll;

    private BigDecimal ysNum;

    private BigDecimal ysNumAll;

    private BigDecimal ysPrice;

    private String ysUnitName;


    /**
     * The cb-prefixed group has the same shape as the ys group; nothing links a cb value to its ys
     * counterpart.
     */
    private BigDecimal cbHappenMny;

    private BigDecimal cbHappenTaxMny;

    private BigDecimal cbHappenMnyAll;

    private BigDecimal cbHappenTaxMnyAll;

    private BigDecimal cbNum;

    private BigDecimal cbNumAll;

    private BigDecimal cbPrice;

    private String cbUnitName;


    private BigDecimal srmbNum; // 收入目标数量

    private BigDecimal srmbNumRate; // 收入目标业务量%

    /**
     * The srmb difference amount and rate are not derived from the srmb quantities here; they stay
     * null until a caller stores them.
     */
    private BigDecimal srmbdifMny;

    private BigDecimal srmbRate;


    private BigDecimal mbsjNum; //目标实际数量

    private BigDecimal mbsjNumRate; //目标实际业务量%

    /**
     * As with the srmb group, the mbsj difference and rate are plain stored values, not computed
     * from mbsjNum or mbsjNumRate.
     */
    private BigDecimal mbsjdifMny;

    private BigDecimal mbsjRate;


    private BigDecimal srsjNum; //收入实际数量

    /**
     * The srsj difference and rate that complete this group are declared further down, after their
     * accessors; Java allows that because a field's scope is the whole class body.
     */
    private BigDecimal srsjNumRate;

    public BigDecimal getSrsjNum() {
        return srsjNum;
    }

    public void setSrsjNum(BigDecimal srsjNum) {
        this.srsjNum = srsjNum;
    }

    public BigDecimal getSrsjNumRate() {
        return srsjNumRate;
    }

    public void setSrsjNumRate(BigDecimal srsjNumRate) {
        this.srsjNumRate = srsjNumRate;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getYsNum() {
        return ysNum;
    }

    public void setYsNum(BigDecimal ysNum) {
        this.ysNum = ysNum;
    }

    public BigDecimal getYsNumAll() {
        return ysNumAll;
    }

    public void setYsNumAll(BigDecimal ysNumAll) {
        this.ysNumAll = ysNumAll;
    }

    public BigDecimal getYsPrice() {
        return ysPrice;
    }

    public void setYsPrice(BigDecimal ysPrice) {
        this.ysPrice = ysPrice;
    }

    public BigDecimal getCbNum() {
        return cbNum;
    }

    public void setCbNum(BigDecimal cbNum) {
        this.cbNum = cbNum;
    }

    public BigDecimal getCbNumAll() {
        return cbNumAll;
    }

    public void setCbNumAll(BigDecimal cbNumAll) {
        this.cbNumAll = cbNumAll;
    }

    public BigDecimal getCbPrice() {
        return cbPrice;
    }

    public void setCbPrice(BigDecimal cbPrice) {
        this.cbPrice = cbPrice;
    }

    public BigDecimal getCbHappenMny() {
        return cbHappenMny;
    }

    public void setCbHappenMny(BigDecimal cbHappenMny) {
        this.cbHappenMny = cbHappenMny;
    }

    public BigDecimal getCbHappenTaxMny() {
        return cbHappenTaxMny;
    }

    public void setCbHappenTaxMny(BigDecimal cbHappenTaxMny) {
        this.cbHappenTaxMny = cbHappenTaxMny;
    }

    public BigDecimal getCbHappenMnyAll() {
        return cbHappenMnyAll;
    }

    public void setCbHappenMnyAll(BigDecimal cbHappenMnyAll) {
        this.cbHappenMnyAll = cbHappenMnyAll;
    }

    public BigDecimal getCbHappenTaxMnyAll() {
        return cbHappenTaxMnyAll;
    }

    public void setCbHappenTaxMnyAll(BigDecimal cbHappenTaxMnyAll) {
        this.cbHappenTaxMnyAll = cbHappenTaxMnyAll;
    }

    public BigDecimal getSrmbdifMny() {
        return srmbdifMny;
    }

    public void setSrmbdifMny(BigDecimal srmbdifMny) {
        this.srmbdifMny = srmbdifMny;
    }

    public BigDecimal getSrmbRate() {
        return srmbRate;
    }

    public void setSrmbRate(BigDecimal srmbRate) {
        this.srmbRate = srmbRate;
    }

    public BigDecimal getMbsjdifMny() {
        return mbsjdifMny;
    }

    public void setMbsjdifMny(BigDecimal mbsjdifMny) {
        this.mbsjdifMny = mbsjdifMny;
    }

    public BigDecimal getMbsjRate() {
        return mbsjRate;
    }

    public void setMbsjRate(BigDecimal mbsjRate) {
        this.mbsjRate = mbsjRate;
    }

    /**
     * Reads a field declared below; for an instance field with no initializer its position in the
     * class does not matter.
     */
    public BigDecimal getSrsjdifMny() {
        return srsjdifMny;
    }

    public void setSrsjdifMny(BigDecimal srsjdifMny) {
        this.srsjdifMny = srsjdifMny;
    }

    public BigDecimal getSrsjRate() {
        return srsjRate;
    }

    public void setSrsjRate(BigDecimal srsjRate) {
        this.srsjRate = srsjRate;
    }

    private BigDecimal srsjdifMny;

    private BigDecimal srsjRate;

    /**
     * Kept as a String with no format check, like happenDate.
     */
    private String period;

    public BigDecimal getHappenMnyAll() {
        return happenMnyAll;
    }

    public void setHappenMnyAll(BigDecimal happenMnyAll) {
        this.happenMnyAll = happenMnyAll;
    }

    public BigDecimal getHappenTaxMnyAll() {
        return happenTaxMnyAll;
    }

    public void setHappenTaxMnyAll(BigDecimal happenTaxMnyAll) {
        this.happenTaxMnyAll = happenTaxMnyAll;
    }

    public BigDecimal getYsHappenMny() {
        return ysHappenMny;
    }

    public void setYsHappenMny(BigDecimal ysHappenMny) {
        this.ysHappenMny = ysHappenMny;
    }

    public BigDecimal getYsHappenTaxMny() {
        return ysHappenTaxMny;
    }

    public void setYsHappenTaxMny(BigDecimal ysHappenTaxMny) {
        this.ysHappenTaxMny = ysHappenTaxMny;
    }

    public BigDecimal getYsHappenMnyAll() {
        return ysHappenMnyAll;
    }

    public void setYsHappenMnyAll(BigDecimal ysHappenMnyAll) {
        this.ysHappenMnyAll = ysHappenMnyAll;
    }

    public BigDecimal getYsHappenTaxMnyAll() {
        return ysHappenTaxMnyAll;
    }

    public void setYsHappenTaxMnyAll(BigDecimal ysHappenTaxMnyAll) {
        this.ysHappenTaxMnyAll = ysHappenTaxMnyAll;
    }

    public BigDecimal getHappenTaxMny() {
        return happenTaxMny;
    }

    public void setHappenTaxMny(BigDecimal happenTaxMny) {
        this.happenTaxMny = happenTaxMny;
    }

    public String getSourceBillCode() {
        return sourceBillCode;
    }

    public void setSourceBillCode(String sourceBillCode) {
        this.sourceBillCode = sourceBillCode;
    }

    public String getSourceBillName() {
        return sourceBillName;
    }

    public void setSourceBillName(String sourceBillName) {
        this.sourceBillName = sourceBillName;
    }

    public String getSourceBillUrl() {
        return sourceBillUrl;
    }

    public void setSourceBillUrl(String sourceBillUrl) {
        this.sourceBillUrl = sourceBillUrl;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getDetailIndex() {
        return detailIndex;
    }

    public void setDetailIndex(String detailIndex) {
        this.detailIndex = detailIndex;
    }

    public BigDecimal getHappenMnySum() {
        return happenMnySum;
    }

    public void setHappenMnySum(BigDecimal happenMnySum) {
        this.happenMnySum = happenMnySum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getHappenDate() {
        return happenDate;
    }

    public void setHappenDate(String happenDate) {
        this.happenDate = happenDate;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public BigDecimal getHappenMny() {
        return happenMny;
    }

    public void setHappenMny(BigDecimal happenMny) {
        this.happenMny = happenMny;
    }

    /**
     * Holds nested rows of the same type; it starts null and the getter returns it as is, so
     * callers must check for null before iterating or adding, unlike ThreeReportVO, which creates
     * an empty list on first read.
     */
    private List<SubjectReportsVO> children;

    public List<SubjectReportsVO> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through this row.
     */
    public void setChildren(List<SubjectReportsVO> children) {
        this.children = children;
    }

    public Long getWbsId() {
        return wbsId;
    }

    public void setWbsId(Long wbsId) {
        this.wbsId = wbsId;
    }

    public String getWbsCode() {
        return wbsCode;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public String getWbsName() {
        return wbsName;
    }

    public void setWbsName(String wbsName) {
        this.wbsName = wbsName;
    }

    /**
     * This unit and the ys and cb unit names are three unrelated strings; setting one does not
     * fill the others.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getYsUnitName() {
        return ysUnitName;
    }

    public void setYsUnitName(String ysUnitName) {
        this.ysUnitName = ysUnitName;
    }

    public String getCbUnitName() {
        return cbUnitName;
    }

    public void setCbUnitName(String cbUnitName) {
        this.cbUnitName = cbUnitName;
    }

    public BigDecimal getSrmbNum() {
        return srmbNum;
    }

    public void setSrmbNum(BigDecimal srmbNum) {
        this.srmbNum = srmbNum;
    }

    public BigDecimal getSrmbNumRate() {
        return srmbNumRate;
    }

    public void setSrmbNumRate(BigDecimal srmbNumRate) {
        this.srmbNumRate = srmbNumRate;
    }

    /**
     * The mbsj quantity accessors come last but behave like every other accessor here: a direct
     * read or write of one nullable field.
     */
    public BigDecimal getMbsjNum() {
        return mbsjNum;
    }

    public void setMbsjNum(BigDecimal mbsjNum) {
        this.mbsjNum = mbsjNum;
    }

    public BigDecimal getMbsjNumRate() {
        return mbsjNumRate;
    }

    public void setMbsjNumRate(BigDecimal mbsjNumRate) {
        this.mbsjNumRate = mbsjNumRate;
    }
}
