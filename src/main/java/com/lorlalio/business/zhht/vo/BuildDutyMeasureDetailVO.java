/*
 * Holds one row of a measure-item detail tree. A row carries its position (the parent record id, a
 * tree index, and node and parent-node strings), its current code, name, unit, quantity, income
 * price and amount, and its planned cost figures. It also carries a separate set of before-change
 * values with change markers, so one row can hold both its old and its new state. Every field is a
 * plain property that is set and read through accessors, and no value is computed from another.
 * Tree linkage goes through ITreeNodeS: getNodeID and getParentID hand out measureTid and
 * measureTpid, and getChildren creates the child list on first use.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the tree methods, every member is a straight accessor, so amounts are not
 * recalculated when their inputs change. For example, setting measureNum from 10 to 12 with a
 * measureIncomePrice of 5 leaves measureIncomeMny at whatever was last set, say 50, not 60.
 */
public class BuildDutyMeasureDetailVO extends BaseVO implements ITreeNodeS {

    /**
     * A fixed serial version keeps serialized instances matching this class across recompiles.
     * Changing the number makes earlier serialized forms fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6805633053180139742L;

    /**
     * 主表id
     */
    private Long measureDutyId;
    /**
     * 树索引
     */
    private String measureTreeIndex;
    /**
     * 项目编号
     */
    private String measureCode;
    /**
     * 项目名称
     */
    private String measureName;
    /**
     * 计量单位
     */
    private String measureUnitName;
    /**
     * 计量单位id
     */
    private BigDecimal measureUnitId;

    /**
     * 图号及工作内容
     */
    private String measureIncomeMemo;
    /**
     * 工程量
     */
    private BigDecimal measureNum;
    /**
     * 单价
     */
    private BigDecimal measureIncomePrice;
    /**
     * 金额
     */
    private BigDecimal measureIncomeMny;

    /**
     * 计划进度
     */
    private BigDecimal measureCostRate;
    /**
     * 计划单价
     */
    private BigDecimal measureCostPrice;
    /**
     * 计划含税综合单价
     */
    private BigDecimal measureCostTaxPrice;
    /**
     * 计划含税金额
     */
    private BigDecimal measureCostTaxMny;
    /**
     * 计划不含税金额
     */
    private BigDecimal measureCostMny;
    /**
     * 计划备注
     */
    private String measureMemo;
    /**
     * 计划税费
     */
    private BigDecimal measureCostTax;

    /**
     * 预计盈亏
     */
    private BigDecimal measureProfitAndLossMny;

//    ---树形结构字段
    /**
     * 树id
     */
    private String measureTid;
    /**
     * 树父id
     */
    private String measureTpid;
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
    private String beforeMeasureCode;
    /**
     * 变更前项目名称
     */
    private String beforeMeasureName;
    /**
     * 变更前计量单位
     */
    private String beforeMeasureUnitName;
    /**
     * 变更前计量单位id
     */
    private BigDecimal beforeMeasureUnitId;
    /**
     * 变更前工程量
     */
    private BigDecimal beforeMeasureNum;
    /**
     * 变更前单价
     */
    private BigDecimal beforeMeasureIncomePrice;
    /**
     * 变更前金额
     */
    private BigDecimal beforeMeasureIncomeMny;

    /**
     * 变更前计划进度
     */
    private BigDecimal beforeMeasureCostRate;
    /**
     * 变更前计划单价
     */
    private BigDecimal beforeMeasureCostPrice;
    /**
     * 变更前计划含税综合单价
     */
    private BigDecimal beforeMeasureCostTaxPrice;
    /**
     * 变更前计划含税金额
     */
    private BigDecimal beforeMeasureCostTaxMny;
    /**
     * 变更前计划不含税金额
     */
    private BigDecimal beforeMeasureCostMny;
    /**
     * 变更前税费
     */
    private BigDecimal beforeMeasureCostTax;

    /**
     * 变更前预计盈亏
     */
    private BigDecimal beforeMeasureProfitAndLossMny;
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
    private Long measureSourceDetailId;
    /**
     * 生成方式
     */
    private String measureMakeType;

    /**
     * The income memo is stored apart from measureMemo, which holds the plan-side remark, and the
     * two are read and written independently.
     */
    public String getMeasureIncomeMemo() {
        return measureIncomeMemo;
    }

    public void setMeasureIncomeMemo(String measureIncomeMemo) {
        this.measureIncomeMemo = measureIncomeMemo;
    }

    /**
     * docCategoryId is a String, while measureDutyId and measureSourceDetailId are Long values, so
     * callers must pass the matching type.
     */
    public String getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    /**
     * Holds the id of the detail row this one came from. It stays null until set, because no field
     * in this class has an initializer.
     */
    public Long getMeasureSourceDetailId() {
        return measureSourceDetailId;
    }

    public void setMeasureSourceDetailId(Long measureSourceDetailId) {
        this.measureSourceDetailId = measureSourceDetailId;
    }

    /**
     * measureMakeType is a free String, and the class checks none of the values it is given.
     */
    public String getMeasureMakeType() {
        return measureMakeType;
    }

    public void setMeasureMakeType(String measureMakeType) {
        this.measureMakeType = measureMakeType;
    }

    /**
     * Each before-change field mirrors a current field but is stored on its own, so updating
     * measureCode never touches beforeMeasureCode. A caller comparing the two sees a difference
     * only after setting each of them.
     */
    public String getBeforeMeasureCode() {
        return beforeMeasureCode;
    }

    public void setBeforeMeasureCode(String beforeMeasureCode) {
        this.beforeMeasureCode = beforeMeasureCode;
    }

    public String getBeforeMeasureName() {
        return beforeMeasureName;
    }

    public void setBeforeMeasureName(String beforeMeasureName) {
        this.beforeMeasureName = beforeMeasureName;
    }

    public String getBeforeMeasureUnitName() {
        return beforeMeasureUnitName;
    }

    public void setBeforeMeasureUnitName(String beforeMeasureUnitName) {
        this.beforeMeasureUnitName = beforeMeasureUnitName;
    }

    public BigDecimal getBeforeMeasureNum() {
        return beforeMeasureNum;
    }

    public void setBeforeMeasureNum(BigDecimal beforeMeasureNum) {
        this.beforeMeasureNum = beforeMeasureNum;
    }

    /**
     * beforeMeasureUnitId is a BigDecimal like measureUnitId, so the pair can be compared with
     * compareTo. BigDecimal equals also compares scale, so 1 and 1.0 are unequal under equals but
     * equal under compareTo.
     */
    public BigDecimal getBeforeMeasureUnitId() {
        return beforeMeasureUnitId;
    }

    public void setBeforeMeasureUnitId(BigDecimal beforeMeasureUnitId) {
        this.beforeMeasureUnitId = beforeMeasureUnitId;
    }

    public BigDecimal getBeforeMeasureIncomePrice() {
        return beforeMeasureIncomePrice;
    }

    public void setBeforeMeasureIncomePrice(BigDecimal beforeMeasureIncomePrice) {
        this.beforeMeasureIncomePrice = beforeMeasureIncomePrice;
    }

    public BigDecimal getBeforeMeasureIncomeMny() {
        return beforeMeasureIncomeMny;
    }

    public void setBeforeMeasureIncomeMny(BigDecimal beforeMeasureIncomeMny) {
        this.beforeMeasureIncomeMny = beforeMeasureIncomeMny;
    }

    public BigDecimal getBeforeMeasureCostRate() {
        return beforeMeasureCostRate;
    }

    public void setBeforeMeasureCostRate(BigDecimal beforeMeasureCostRate) {
        this.beforeMeasureCostRate = beforeMeasureCostRate;
    }

    public BigDecimal getBeforeMeasureCostPrice() {
        return beforeMeasureCostPrice;
    }

    public void setBeforeMeasureCostPrice(BigDecimal beforeMeasureCostPrice) {
        this.beforeMeasureCostPrice = beforeMeasureCostPrice;
    }

    public BigDecimal getBeforeMeasureCostTaxPrice() {
        return beforeMeasureCostTaxPrice;
    }

    public void setBeforeMeasureCostTaxPrice(BigDecimal beforeMeasureCostTaxPrice) {
        this.beforeMeasureCostTaxPrice = beforeMeasureCostTaxPrice;
    }

    public BigDecimal getBeforeMeasureCostTaxMny() {
        return beforeMeasureCostTaxMny;
    }

    public void setBeforeMeasureCostTaxMny(BigDecimal beforeMeasureCostTaxMny) {
        this.beforeMeasureCostTaxMny = beforeMeasureCostTaxMny;
    }

    public BigDecimal getBeforeMeasureCostMny() {
        return beforeMeasureCostMny;
    }

    public void setBeforeMeasureCostMny(BigDecimal beforeMeasureCostMny) {
        this.beforeMeasureCostMny = beforeMeasureCostMny;
    }

    public BigDecimal getBeforeMeasureCostTax() {
        return beforeMeasureCostTax;
    }

    public void setBeforeMeasureCostTax(BigDecimal beforeMeasureCostTax) {
        this.beforeMeasureCostTax = beforeMeasureCostTax;
    }

    public BigDecimal getBeforeMeasureProfitAndLossMny() {
        return beforeMeasureProfitAndLossMny;
    }

    public void setBeforeMeasureProfitAndLossMny(BigDecimal beforeMeasureProfitAndLossMny) {
        this.beforeMeasureProfitAndLossMny = beforeMeasureProfitAndLossMny;
    }

    /**
     * changeType and changeFlag are independent Strings. Nothing here sets one from the other or
     * limits their values.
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
     * leafFlag is stored on its own and is not derived from the children list. A row can therefore
     * report true while holding children, or return null when the flag was never set.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }

    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }

    /**
     * measureTid is the value getNodeID returns, so changing it here also changes the node
     * identity seen through ITreeNodeS.
     */
    public String getMeasureTid() {
        return measureTid;
    }

    public void setMeasureTid(String measureTid) {
        this.measureTid = measureTid;
    }

    /**
     * measureTpid is the value getParentID returns, so setting it changes which row's measureTid
     * this row names as its parent through ITreeNodeS.
     */
    public String getMeasureTpid() {
        return measureTpid;
    }

    public void setMeasureTpid(String measureTpid) {
        this.measureTpid = measureTpid;
    }

    /**
     * Exposes measureTid as the node id, so two rows holding the same measureTid present the same
     * id through the interface.
     */
    @Override
    public String getNodeID() {
        return measureTid;
    }

    @Override
    public String getParentID() {
        return measureTpid;
    }

    /**
     * On the first call with no list set, this creates and stores an empty ArrayList, so it never
     * returns null. Elements added to the returned list stay attached to this row, and later calls
     * return that same list.
     */
    @Override
    public List<ITreeNodeS> getChildren() {
        if(children == null){
            children = new ArrayList<>();
        }
        return children;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getChildren.
     * Passing null makes the next getChildren call create a fresh empty list.
     */
    public void setChildren(List<ITreeNodeS> children) {
        this.children = children;
    }

    public Long getMeasureDutyId() {
        return measureDutyId;
    }

    public void setMeasureDutyId(Long measureDutyId) {
        this.measureDutyId = measureDutyId;
    }

    public String getMeasureTreeIndex() {
        return measureTreeIndex;
    }

    public void setMeasureTreeIndex(String measureTreeIndex) {
        this.measureTreeIndex = measureTreeIndex;
    }

    public String getMeasureCode() {
        return measureCode;
    }

    public void setMeasureCode(String measureCode) {
        this.measureCode = measureCode;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public String getMeasureUnitName() {
        return measureUnitName;
    }

    public void setMeasureUnitName(String measureUnitName) {
        this.measureUnitName = measureUnitName;
    }

    public BigDecimal getMeasureUnitId() {
        return measureUnitId;
    }

    public void setMeasureUnitId(BigDecimal measureUnitId) {
        this.measureUnitId = measureUnitId;
    }

    /**
     * Amounts are stored exactly as given, and this class applies no scale or rounding to any
     * BigDecimal field.
     */
    public BigDecimal getMeasureIncomeMny() {
        return measureIncomeMny;
    }

    public void setMeasureIncomeMny(BigDecimal measureIncomeMny) {
        this.measureIncomeMny = measureIncomeMny;
    }

    public BigDecimal getMeasureCostPrice() {
        return measureCostPrice;
    }

    public void setMeasureCostPrice(BigDecimal measureCostPrice) {
        this.measureCostPrice = measureCostPrice;
    }

    public BigDecimal getMeasureCostTaxPrice() {
        return measureCostTaxPrice;
    }

    public void setMeasureCostTaxPrice(BigDecimal measureCostTaxPrice) {
        this.measureCostTaxPrice = measureCostTaxPrice;
    }

    public BigDecimal getMeasureCostTaxMny() {
        return measureCostTaxMny;
    }

    public void setMeasureCostTaxMny(BigDecimal measureCostTaxMny) {
        this.measureCostTaxMny = measureCostTaxMny;
    }

    public BigDecimal getMeasureCostMny() {
        return measureCostMny;
    }

    public void setMeasureCostMny(BigDecimal measureCostMny) {
        this.measureCostMny = measureCostMny;
    }

    public String getMeasureMemo() {
        return measureMemo;
    }

    public void setMeasureMemo(String measureMemo) {
        this.measureMemo = measureMemo;
    }

    public BigDecimal getMeasureCostTax() {
        return measureCostTax;
    }

    public void setMeasureCostTax(BigDecimal measureCostTax) {
        this.measureCostTax = measureCostTax;
    }

    public BigDecimal getMeasureProfitAndLossMny() {
        return measureProfitAndLossMny;
    }

    public void setMeasureProfitAndLossMny(BigDecimal measureProfitAndLossMny) {
        this.measureProfitAndLossMny = measureProfitAndLossMny;
    }

    /**
     * BigDecimal is immutable, so returning the stored instance lets no caller alter the quantity
     * held here. The value is null until set.
     */
    public BigDecimal getMeasureNum() {
        return measureNum;
    }

    public void setMeasureNum(BigDecimal measureNum) {
        this.measureNum = measureNum;
    }

    public BigDecimal getMeasureIncomePrice() {
        return measureIncomePrice;
    }

    public void setMeasureIncomePrice(BigDecimal measureIncomePrice) {
        this.measureIncomePrice = measureIncomePrice;
    }

    /**
     * measureCostRate is stored without a range check, and nothing here fixes whether a rate is a
     * fraction or a percentage.
     */
    public BigDecimal getMeasureCostRate() {
        return measureCostRate;
    }

    public void setMeasureCostRate(BigDecimal measureCostRate) {
        this.measureCostRate = measureCostRate;
    }
}
