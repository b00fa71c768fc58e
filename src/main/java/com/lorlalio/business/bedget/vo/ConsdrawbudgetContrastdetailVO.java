/*
 * Holds one row of a budget comparison tree as plain data. Each row has identification and
 * description text fields. It also has three parallel groups of BigDecimal amounts, suffixed 1, 2
 * and 3, one per department as the group comments label them. Rows nest through the children list.
 * The class has only fields and accessors and computes nothing, so any arithmetic relation between
 * a group's quantity, unit price, total and charges must be kept by the code that fills the row.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConsdrawbudgetContrastdetailVO extends BaseVO {
    /**
     * Fixes the stream version identifier that Java serialization compares when a serialized
     * instance is read back, so changing it makes previously serialized rows unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty ArrayList so a newly built node can take children without a null check.
     * setChildren replaces the list reference outright and may store null, after which getChildren
     * returns null.
     */
    private List<ConsdrawbudgetContrastdetailVO> children = new ArrayList<>();
    /**
     * Returns the live list rather than a copy, so adding to or removing from the result changes
     * this node's subtree directly.
     */
    public List<ConsdrawbudgetContrastdetailVO> getChildren() {
        return children;
    }
    public void setChildren(List<ConsdrawbudgetContrastdetailVO> children) {
        this.children = children;
    }

    private Long mid;

    private String tid;

    //定额数据父节点ID
    private String tpid;

    //本地Sort编号
    private String sort;
    /**
     * 分部分项名称
     */
    private String section;
    /**
     * 分项编码
     */
    private String subitemCode;
    /**
     * 分项名称
     */
    private String subitemName;
    /**
     * 特征描述
     */
    private String characterDescrip;
    /**
     * 估算计量单位
     */
    private String estimateUnit;

    /**部门1（制冷）
     *本次新增 **/

    private BigDecimal engineeQuatity1;

    /**
     * Nothing in this class derives sumTotalPrice1 from engineeQuatity1 and this price. For a
     * quantity of 10 and a unit price of 5, the total stays null or stale until a caller sets it
     * to 50 itself.
     */
    private BigDecimal comprehensiveUnitPrice1;

    private BigDecimal sumTotalPrice1;

    private BigDecimal socialSecurity1;

    private BigDecimal housing1;

    /**
     * The two-digit suffix reads group then slot. reserved11 is the first slot of group 1, and
     * reserved23 is the third slot of group 2.
     */
    private BigDecimal reserved11;

    private BigDecimal reserved12;

    private BigDecimal reserved13;

    private BigDecimal tax1;

    /**部门2（通风空调）
     *本次新增 **/

    private BigDecimal engineeQuatity2;

    /**
     * Group 2 repeats group 1's nine amount fields with suffix 2 in place of 1, and group 3 does
     * the same with suffix 3. Adding a field to one group without the others breaks that parallel
     * shape.
     */
    private BigDecimal comprehensiveUnitPrice2;

    private BigDecimal sumTotalPrice2;

    private BigDecimal socialSecurity2;

    private BigDecimal housing2;

    private BigDecimal reserved21;

    private BigDecimal reserved22;

    private BigDecimal reserved23;

    private BigDecimal tax2;

    /**部门3（消防及其他）
     *本次新增 **/

    private BigDecimal engineeQuatity3;

    private BigDecimal comprehensiveUnitPrice3;

    private BigDecimal sumTotalPrice3;

    private BigDecimal socialSecurity3;

    private BigDecimal housing3;

    private BigDecimal reserved31;

    private BigDecimal reserved32;

    private BigDecimal reserved33;

    private BigDecimal tax3;


    //0-待编辑，1-生效，2-流程中
    private Integer billState;

    /**
     * These accessors come before the innercode field they use. Java allows that inside a class
     * body, so declaration order here has no effect.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    private String innercode;
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubitemCode() {
        return subitemCode;
    }

    public void setSubitemCode(String subitemCode) {
        this.subitemCode = subitemCode;
    }

    public String getSubitemName() {
        return subitemName;
    }

    public void setSubitemName(String subitemName) {
        this.subitemName = subitemName;
    }

    public String getCharacterDescrip() {
        return characterDescrip;
    }

    public void setCharacterDescrip(String characterDescrip) {
        this.characterDescrip = characterDescrip;
    }

    public String getEstimateUnit() {
        return estimateUnit;
    }

    public void setEstimateUnit(String estimateUnit) {
        this.estimateUnit = estimateUnit;
    }

    /**
     * Every BigDecimal amount is null until set. A caller summing rows must handle that, since for
     * example total.add(getEngineeQuatity1()) throws NullPointerException when the quantity was
     * never filled.
     */
    public BigDecimal getEngineeQuatity1() {
        return engineeQuatity1;
    }

    public void setEngineeQuatity1(BigDecimal engineeQuatity1) {
        this.engineeQuatity1 = engineeQuatity1;
    }

    public BigDecimal getComprehensiveUnitPrice1() {
        return comprehensiveUnitPrice1;
    }

    public void setComprehensiveUnitPrice1(BigDecimal comprehensiveUnitPrice1) {
        this.comprehensiveUnitPrice1 = comprehensiveUnitPrice1;
    }

    public BigDecimal getSumTotalPrice1() {
        return sumTotalPrice1;
    }

    public void setSumTotalPrice1(BigDecimal sumTotalPrice1) {
        this.sumTotalPrice1 = sumTotalPrice1;
    }

    public BigDecimal getSocialSecurity1() {
        return socialSecurity1;
    }

    public void setSocialSecurity1(BigDecimal socialSecurity1) {
        this.socialSecurity1 = socialSecurity1;
    }

    public BigDecimal getHousing1() {
        return housing1;
    }

    public void setHousing1(BigDecimal housing1) {
        this.housing1 = housing1;
    }

    public BigDecimal getReserved11() {
        return reserved11;
    }

    public void setReserved11(BigDecimal reserved11) {
        this.reserved11 = reserved11;
    }

    public BigDecimal getReserved12() {
        return reserved12;
    }

    public void setReserved12(BigDecimal reserved12) {
        this.reserved12 = reserved12;
    }

    public BigDecimal getReserved13() {
        return reserved13;
    }

    public void setReserved13(BigDecimal reserved13) {
        this.reserved13 = reserved13;
    }

    public BigDecimal getTax1() {
        // Returns the stored value unchanged. No rounding or scale is applied anywhere in this
        // class, so a tax of 1.5 and one of 1.50 stay distinct in scale.
        return tax1;
    }

    public void setTax1(BigDecimal tax1) {
        this.tax1 = tax1;
    }

    /**
     * Returns an Integer, which is null on a fresh row. Unboxing it into an int throws
     * NullPointerException, and nothing here limits it to the codes the field comment lists.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Group 2 accessors sit after billState's rather than beside group 1's. Only the naming suffix
     * ties them to their group.
     */
    public BigDecimal getEngineeQuatity2() {
        return engineeQuatity2;
    }

    public void setEngineeQuatity2(BigDecimal engineeQuatity2) {
        this.engineeQuatity2 = engineeQuatity2;
    }

    public BigDecimal getComprehensiveUnitPrice2() {
        return comprehensiveUnitPrice2;
    }

    public void setComprehensiveUnitPrice2(BigDecimal comprehensiveUnitPrice2) {
        this.comprehensiveUnitPrice2 = comprehensiveUnitPrice2;
    }

    public BigDecimal getSumTotalPrice2() {
        return sumTotalPrice2;
    }

    public void setSumTotalPrice2(BigDecimal sumTotalPrice2) {
        this.sumTotalPrice2 = sumTotalPrice2;
    }

    public BigDecimal getSocialSecurity2() {
        return socialSecurity2;
    }

    public void setSocialSecurity2(BigDecimal socialSecurity2) {
        this.socialSecurity2 = socialSecurity2;
    }

    public BigDecimal getHousing2() {
        return housing2;
    }

    public void setHousing2(BigDecimal housing2) {
        this.housing2 = housing2;
    }

    public BigDecimal getReserved21() {
        return reserved21;
    }

    public void setReserved21(BigDecimal reserved21) {
        this.reserved21 = reserved21;
    }

    public BigDecimal getReserved22() {
        return reserved22;
    }

    public void setReserved22(BigDecimal reserved22) {
        this.reserved22 = reserved22;
    }

    public BigDecimal getReserved23() {
        return reserved23;
    }

    public void setReserved23(BigDecimal reserved23) {
        this.reserved23 = reserved23;
    }

    public BigDecimal getTax2() {
        return tax2;
    }

    public void setTax2(BigDecimal tax2) {
        this.tax2 = tax2;
    }

    /**
     * Group 3 accessors follow the same pattern as groups 1 and 2, each a direct read or write of
     * its suffix-3 field.
     */
    public BigDecimal getEngineeQuatity3() {
        return engineeQuatity3;
    }

    public void setEngineeQuatity3(BigDecimal engineeQuatity3) {
        this.engineeQuatity3 = engineeQuatity3;
    }

    public BigDecimal getComprehensiveUnitPrice3() {
        return comprehensiveUnitPrice3;
    }

    public void setComprehensiveUnitPrice3(BigDecimal comprehensiveUnitPrice3) {
        this.comprehensiveUnitPrice3 = comprehensiveUnitPrice3;
    }

    public BigDecimal getSumTotalPrice3() {
        return sumTotalPrice3;
    }

    public void setSumTotalPrice3(BigDecimal sumTotalPrice3) {
        this.sumTotalPrice3 = sumTotalPrice3;
    }

    public BigDecimal getSocialSecurity3() {
        return socialSecurity3;
    }

    public void setSocialSecurity3(BigDecimal socialSecurity3) {
        this.socialSecurity3 = socialSecurity3;
    }

    public BigDecimal getHousing3() {
        return housing3;
    }

    public void setHousing3(BigDecimal housing3) {
        this.housing3 = housing3;
    }

    public BigDecimal getReserved31() {
        return reserved31;
    }

    public void setReserved31(BigDecimal reserved31) {
        this.reserved31 = reserved31;
    }

    public BigDecimal getReserved32() {
        return reserved32;
    }

    public void setReserved32(BigDecimal reserved32) {
        this.reserved32 = reserved32;
    }

    public BigDecimal getReserved33() {
        return reserved33;
    }

    public void setReserved33(BigDecimal reserved33) {
        this.reserved33 = reserved33;
    }

    public BigDecimal getTax3() {
        return tax3;
    }

    public void setTax3(BigDecimal tax3) {
        // Plain assignment with no validation, so negative or null tax values are accepted as
        // given.
        this.tax3 = tax3;
    }
}
