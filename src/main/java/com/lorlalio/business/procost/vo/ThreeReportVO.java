/*
 * Represents one subject node of a report tree, holding the same kinds of amount, tax, quantity,
 * price and rate values as SubjectReportsVO but none of its wbs, source bill, date or period
 * fields. It joins tree code through ITreeNodeB: the node id comes from getId() inherited from
 * BaseVO, the parent id from parentId, and the child list from a field that is created on first
 * read. The value fields are nullable and have plain accessors, so the object computes nothing. It
 * only stores what callers set and exposes a mutable child list for other code to fill.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.business.procost.utils.ITreeNodeB;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ThreeReportVO extends BaseVO implements ITreeNodeB {

    /**
     * Fixes the serialization version at 1; it only matters if BaseVO makes the class
     * serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Typed as List<ITreeNodeB>, so a child may be any node type, not only ThreeReportVO; there is
     * no setter, and children are attached only by adding to the list that getChildren() returns.
     */
    private List<ITreeNodeB> children;

    /**
     * Not the tree identity: getNodeID() uses getId() from BaseVO, so two nodes with the same
     * subjectId are still distinct nodes when their ids differ.
     */
    private Long subjectId;

    private String subjectName;

    private String subjectCode;

    /**
     * Returned unchanged by getParentID(); because getNodeID() returns getId(), parent links only
     * line up with node ids if this holds the parent's getId() value rather than its subjectId.
     */
    private Long parentId;

    /**
     * Amounts are exact BigDecimal values with the caller's scale; an unset amount is null, so
     * summing across nodes needs a null check first.
     */
    private BigDecimal happenMny;

    private BigDecimal happenTaxMny;

    private BigDecimal happenMnyAll;

    private BigDecimal happenTaxMnyAll;

    /**
     * Stored as given; nothing here rounds them or recomputes them from the amounts.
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

    /**
     * num, price and unit are independent; no num times price product is checked against
     * happenMny.
     */
    private BigDecimal num;

    private BigDecimal price;

    private String unit;


    /**
     * The ys-prefixed group mirrors the unprefixed amount, tax, total, quantity and price fields,
     * each set on its own.
     */
    private BigDecimal ysHappenMny;

    private BigDecimal ysHappenTaxMny;

    private BigDecimal ysHappenMnyAll;

    private BigDecimal ysHappenTaxMnyAll;

    private BigDecimal ysNum;

    private BigDecimal ysNumAll;

    private BigDecimal ysPrice;


    /**
     * The cb-prefixed group has the same shape as the ys group, with no link between matching
     * fields.
     */
    private BigDecimal cbHappenMny;

    private BigDecimal cbHappenTaxMny;

    private BigDecimal cbHappenMnyAll;

    private BigDecimal cbHappenTaxMnyAll;

    private BigDecimal cbNum;

    private BigDecimal cbNumAll;

    private BigDecimal cbPrice;

    private BigDecimal srmbNum; // 收入目标数量

    private BigDecimal srmbNumRate; // 收入目标业务量%

    /**
     * The difference amount and rate are stored values, not derived from srmbNum or srmbNumRate.
     */
    private BigDecimal srmbdifMny;

    private BigDecimal srmbRate;


    private BigDecimal mbsjNum; //目标实际数量

    private BigDecimal mbsjNumRate; //目标实际业务量%

    private BigDecimal mbsjdifMny;

    private BigDecimal mbsjRate;


    /**
     * Like the srmb and mbsj groups, this group's difference and rate fields are declared further
     * down, which Java permits for instance fields.
     */
    private BigDecimal srsjNum; //收入实际数量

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

    /**
     * Declared after its accessors; with no initializer, its position has no effect on how it
     * starts (null).
     */
    private BigDecimal srsjdifMny;

    private BigDecimal srsjRate;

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

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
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

    public BigDecimal getHappenTaxMny() {
        return happenTaxMny;
    }

    public void setHappenTaxMny(BigDecimal happenTaxMny) {
        this.happenTaxMny = happenTaxMny;
    }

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

    @Override
    public Long getNodeID() {
        // Delegates to the inherited id, so the node's identity is whatever BaseVO holds, not
        // subjectId.
        return getId();
    }

    @Override
    public Long getParentID() {
        // Returns the raw boxed field, which is null until setParentId is called.
        return this.parentId;
    }

    @Override
    public List<ITreeNodeB> getChildren() {
        // Creating the list on first read means this method never returns null, and every later
        // call returns the same list object; as a side effect, merely reading a leaf's children
        // leaves an empty list attached to it.
        if(this.children == null) {
            this.children = new ArrayList<>();
        }
        // Returns the live list, not a copy, so callers that add or remove entries change this
        // node's children directly.
        return this.children;
    }
}
