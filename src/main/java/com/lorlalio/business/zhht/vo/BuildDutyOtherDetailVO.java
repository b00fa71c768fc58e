/*
 * Holds one row of a tree of other-item details. A row carries the parent record id, a tree index,
 * node and parent-node strings, the current code, name, unit, quantity and income amount, the
 * planned cost figures, and a separate set of before-change values with change markers. Unlike the
 * measure row, it has no income unit price and keeps its unit ids as Strings. Tree linkage through
 * ITreeNodeS uses otherTid and otherTpid, and getChildren creates its list on first use. Every
 * other member only stores or returns a field.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Since nothing is derived, a caller that changes otherNum must also set the related amounts
 * itself. For example, setting otherNum to 4 and otherCostTaxPrice to 25 leaves otherCostTaxMny
 * null or at its last value, because no 100 is produced here.
 */
public class BuildDutyOtherDetailVO extends BaseVO implements ITreeNodeS {

    /**
     * A fixed serial version keeps serialized instances matching this class across recompiles.
     * Changing it makes earlier serialized forms fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7522934779268806614L;

    /**
     * 主表id
     */
    private Long otherDutyId;
    /**
     * 树索引
     */
    private String otherTreeIndex;
    /**
     * 项目编号
     */
    private String otherCode;
    /**
     * 项目名称
     */
    private String otherName;
    /**
     * 计量单位
     */
    private String otherUnitName;
    /**
     * 计量单位id
     */
    private String otherUnitId;
    /**
     * 其他项目内容
     */
    private String otherIncomeMemo;
    /**
     * 工程量
     */
    private BigDecimal otherNum;
    /**
     * 金额
     */
    private BigDecimal otherIncomeMny;
    /**
     * 计划进度
     */
    private BigDecimal otherCostRate;
    /**
     * 计划备注
     */
    private String otherMemo;
    /**
     * 计划单价
     */
    private BigDecimal otherCostPrice;
    /**
     * 计划含税综合单价
     */
    private BigDecimal otherCostTaxPrice;
    /**
     * 计划不含税金额
     */
    private BigDecimal otherCostMny;
    /**
     * 计划含税金额
     */
    private BigDecimal otherCostTaxMny;
    /**
     * 计划税费
     */
    private BigDecimal otherCostTax;
    /**
     * 预计盈亏
     */
    private BigDecimal otherProfitAndLossMny;
//    ---树形结构字段
    /**
     * 树id
     */
    private String otherTid;
    /**
     * 树父id
     */
    private String otherTpid;
    /**
     * 树子节点
     */
    private List<ITreeNodeS> children;
    /**
     * 叶子节点
     */
    private Boolean leafFlag;

    /**
     * 变更前编号
     */
    private String beforeOtherCode;
    /**
     * 变更前项目名称
     */
    private String beforeOtherName;
    /**
     * 变更前计量单位
     */
    private String beforeOtherUnitName;
    /**
     * 变更前计量单位id
     */
    private String beforeOtherUnitId;
    /**
     * 变更前工程量
     */
    private BigDecimal beforeOtherNum;
    /**
     * 变更前金额
     */
    private BigDecimal beforeOtherIncomeMny;
    /**
     * 变更前计划进度
     */
    private BigDecimal beforeOtherCostRate;
    /**
     * 变更前计划单价
     */
    private BigDecimal beforeOtherCostPrice;
    /**
     * 变更前计划含税综合单价
     */
    private BigDecimal beforeOtherCostTaxPrice;
    /**
     * 变更前计划不含税金额
     */
    private BigDecimal beforeOtherCostMny;
    /**
     * 变更前计划含税金额
     */
    private BigDecimal beforeOtherCostTaxMny;
    /**
     * 变更前税费
     */
    private BigDecimal beforeOtherCostTax;
    /**
     * 变更前预计盈亏
     */
    private BigDecimal beforeOtherProfitAndLossMny;
    /**
     * 变更标识
     */
    private String changeType;
    /**
     * 标识
     */
    private String changeFlag;
    /**
     * 文档分类id
     */
    private String docCategoryId;
    /**
     * 来源明细id
     */
    private Long otherSourceDetailId;
    /**
     * 生成方式
     */
    private String otherMakeType;

    /**
     * otherIncomeMemo holds the item content and is stored apart from otherMemo, the plan-side
     * remark.
     */
    public String getOtherIncomeMemo() {
        return otherIncomeMemo;
    }

    public void setOtherIncomeMemo(String otherIncomeMemo) {
        this.otherIncomeMemo = otherIncomeMemo;
    }

    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    /**
     * The source detail id is a Long that stays null until set, because no field here has an
     * initializer. The class does not check that it refers to any existing row.
     */
    public Long getOtherSourceDetailId() {
        return otherSourceDetailId;
    }

    public void setOtherSourceDetailId(Long otherSourceDetailId) {
        this.otherSourceDetailId = otherSourceDetailId;
    }

    /**
     * otherMakeType is a free String, and no value is checked or limited here.
     */
    public String getOtherMakeType() {
        return otherMakeType;
    }

    public void setOtherMakeType(String otherMakeType) {
        this.otherMakeType = otherMakeType;
    }

    /**
     * Unit ids in this class are Strings, not the BigDecimal used by the measure row, so values
     * compared across the two row types need converting first.
     */
    public String getOtherUnitId() {
        return otherUnitId;
    }

    public void setOtherUnitId(String otherUnitId) {
        this.otherUnitId = otherUnitId;
    }

    /**
     * Before-change fields are stored separately from their current counterparts, so setting
     * otherCode leaves beforeOtherCode unchanged until it is set on its own.
     */
    public String getBeforeOtherCode() {
        return beforeOtherCode;
    }

    public void setBeforeOtherCode(String beforeOtherCode) {
        this.beforeOtherCode = beforeOtherCode;
    }

    public String getBeforeOtherName() {
        return beforeOtherName;
    }

    public void setBeforeOtherName(String beforeOtherName) {
        this.beforeOtherName = beforeOtherName;
    }

    public String getBeforeOtherUnitName() {
        return beforeOtherUnitName;
    }

    public void setBeforeOtherUnitName(String beforeOtherUnitName) {
        this.beforeOtherUnitName = beforeOtherUnitName;
    }

    public String getBeforeOtherUnitId() {
        return beforeOtherUnitId;
    }

    public void setBeforeOtherUnitId(String beforeOtherUnitId) {
        this.beforeOtherUnitId = beforeOtherUnitId;
    }

    public BigDecimal getBeforeOtherNum() {
        return beforeOtherNum;
    }

    public void setBeforeOtherNum(BigDecimal beforeOtherNum) {
        this.beforeOtherNum = beforeOtherNum;
    }

    /**
     * Only quantity and amount are kept on the before-change income side, matching the lack of an
     * income unit price among the current fields.
     */
    public BigDecimal getBeforeOtherIncomeMny() {
        return beforeOtherIncomeMny;
    }

    public void setBeforeOtherIncomeMny(BigDecimal beforeOtherIncomeMny) {
        this.beforeOtherIncomeMny = beforeOtherIncomeMny;
    }

    public BigDecimal getBeforeOtherCostRate() {
        return beforeOtherCostRate;
    }

    public void setBeforeOtherCostRate(BigDecimal beforeOtherCostRate) {
        this.beforeOtherCostRate = beforeOtherCostRate;
    }

    public BigDecimal getBeforeOtherCostPrice() {
        return beforeOtherCostPrice;
    }

    public void setBeforeOtherCostPrice(BigDecimal beforeOtherCostPrice) {
        this.beforeOtherCostPrice = beforeOtherCostPrice;
    }

    public BigDecimal getBeforeOtherCostTaxPrice() {
        return beforeOtherCostTaxPrice;
    }

    public void setBeforeOtherCostTaxPrice(BigDecimal beforeOtherCostTaxPrice) {
        this.beforeOtherCostTaxPrice = beforeOtherCostTaxPrice;
    }

    public BigDecimal getBeforeOtherCostMny() {
        return beforeOtherCostMny;
    }

    public void setBeforeOtherCostMny(BigDecimal beforeOtherCostMny) {
        this.beforeOtherCostMny = beforeOtherCostMny;
    }

    public BigDecimal getBeforeOtherCostTaxMny() {
        return beforeOtherCostTaxMny;
    }

    public void setBeforeOtherCostTaxMny(BigDecimal beforeOtherCostTaxMny) {
        this.beforeOtherCostTaxMny = beforeOtherCostTaxMny;
    }

    public BigDecimal getBeforeOtherCostTax() {
        return beforeOtherCostTax;
    }

    public void setBeforeOtherCostTax(BigDecimal beforeOtherCostTax) {
        this.beforeOtherCostTax = beforeOtherCostTax;
    }

    public BigDecimal getBeforeOtherProfitAndLossMny() {
        return beforeOtherProfitAndLossMny;
    }

    public void setBeforeOtherProfitAndLossMny(BigDecimal beforeOtherProfitAndLossMny) {
        this.beforeOtherProfitAndLossMny = beforeOtherProfitAndLossMny;
    }

    /**
     * changeType and changeFlag are independent Strings. Neither is derived from the other or from
     * any difference between current and before-change values.
     */
    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    /**
     * leafFlag is not kept in step with the children list, so it may be null or disagree with
     * whether children were added.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * otherTid is what getNodeID returns, so resetting it changes this row's identity as seen
     * through ITreeNodeS.
     */
    public String getOtherTid() {
        return otherTid;
    }

    public void setOtherTid(String otherTid) {
        this.otherTid = otherTid;
    }

    public String getOtherTpid() {
        return otherTpid;
    }

    public void setOtherTpid(String otherTpid) {
        this.otherTpid = otherTpid;
    }

    /**
     * Returns otherTid as the node id, so rows that share an otherTid share one id through the
     * interface.
     */
    @Override
    public String getNodeID() {
        return otherTid;
    }

    @Override
    public String getParentID() {
        return otherTpid;
    }

    /**
     * If no list is set, this creates and stores an empty ArrayList, so the result is never null.
     * Additions to it remain on this row, and every later call returns that same list.
     */
    @Override
    public List<ITreeNodeS> getChildren() {
        if(children == null){
            children = new ArrayList<>();
        }
        return children;
    }

    /**
     * Keeps a reference to the given list rather than a new one. A null argument is replaced by a
     * new empty list on the next getChildren call.
     */
    public void setChildren(List<ITreeNodeS> children) {
        this.children = children;
    }

    public Long getOtherDutyId() {
        return otherDutyId;
    }

    public void setOtherDutyId(Long otherDutyId) {
        this.otherDutyId = otherDutyId;
    }

    public String getOtherTreeIndex() {
        return otherTreeIndex;
    }

    public void setOtherTreeIndex(String otherTreeIndex) {
        this.otherTreeIndex = otherTreeIndex;
    }

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherUnitName() {
        return otherUnitName;
    }

    public void setOtherUnitName(String otherUnitName) {
        this.otherUnitName = otherUnitName;
    }

    public BigDecimal getOtherNum() {
        return otherNum;
    }

    public void setOtherNum(BigDecimal otherNum) {
        this.otherNum = otherNum;
    }

    /**
     * Amounts are stored as given with no scale or rounding. BigDecimal is immutable, so callers
     * holding the returned value cannot change what this row stores.
     */
    public BigDecimal getOtherIncomeMny() {
        return otherIncomeMny;
    }

    public void setOtherIncomeMny(BigDecimal otherIncomeMny) {
        this.otherIncomeMny = otherIncomeMny;
    }

    public BigDecimal getOtherCostRate() {
        return otherCostRate;
    }

    public void setOtherCostRate(BigDecimal otherCostRate) {
        this.otherCostRate = otherCostRate;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    public BigDecimal getOtherCostPrice() {
        return otherCostPrice;
    }

    public void setOtherCostPrice(BigDecimal otherCostPrice) {
        this.otherCostPrice = otherCostPrice;
    }

    public BigDecimal getOtherCostTaxPrice() {
        return otherCostTaxPrice;
    }

    public void setOtherCostTaxPrice(BigDecimal otherCostTaxPrice) {
        this.otherCostTaxPrice = otherCostTaxPrice;
    }

    public BigDecimal getOtherCostMny() {
        return otherCostMny;
    }

    public void setOtherCostMny(BigDecimal otherCostMny) {
        this.otherCostMny = otherCostMny;
    }

    public BigDecimal getOtherCostTaxMny() {
        return otherCostTaxMny;
    }

    public void setOtherCostTaxMny(BigDecimal otherCostTaxMny) {
        this.otherCostTaxMny = otherCostTaxMny;
    }

    public BigDecimal getOtherCostTax() {
        return otherCostTax;
    }

    public void setOtherCostTax(BigDecimal otherCostTax) {
        this.otherCostTax = otherCostTax;
    }

    /**
     * The profit-and-loss amount is not computed here from the income and cost amounts. For
     * example, an otherIncomeMny of 100 and an otherCostMny of 80 do not fill in 20 unless a
     * caller sets it.
     */
    public BigDecimal getOtherProfitAndLossMny() {
        return otherProfitAndLossMny;
    }

    public void setOtherProfitAndLossMny(BigDecimal otherProfitAndLossMny) {
        this.otherProfitAndLossMny = otherProfitAndLossMny;
    }
}
