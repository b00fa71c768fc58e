/*
 * Holds one row of a design estimate detail as a mutable bean: cost and quantity amounts as
 * BigDecimal, codes and labels as strings, and a list of child rows of the same type through which
 * rows can form a tree. Each getter returns its field as stored and each setter overwrites it. No
 * method computes, checks or converts a value. Fields left unset stay null, except the child list,
 * which starts empty.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every money and quantity field is an independent BigDecimal. budgeTotal, for example, is not
 * summed from the labor, material or other cost fields, so a caller that changes one amount must
 * keep any totals in step itself.
 */
public class RecorddesignestimatedetailVO extends BaseVO {

    /**
     * Stays at 1 however the fields change, so if instances go through Java serialization, a
     * stream written before a field was added still reads back, with that new field left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表体外键
     */
    private Long recordMid;
    /**
     * 序号
     */
    private String sort;
    /**
     * 单项名称
     */
    private String name;
    /**
     * 工程费用(元)
     */
    private BigDecimal projectCost;
    /**
     * 成本百分比(%)
     */
    private BigDecimal costPercent;
    /**
     * 工程量
     */
    private BigDecimal projectScale;
    /**
     * 单方造价(元)
     */
    private BigDecimal unitCost;
    /**
     * 预算合计(元)
     */
    private BigDecimal budgeTotal;
    /**
     * 人工费
     */
    private BigDecimal laborCost;
    /**
     * 材料费
     */
    private BigDecimal materialCost;
    /**
     * 机械费
     */
    private BigDecimal machineryCost;
    /**
     * 企业管理费
     */
    private BigDecimal businessManagerCost;
    /**
     * 利润
     */
    private BigDecimal profit;
    /**
     * 措施项目
     */
    private BigDecimal measureItemsTotal;
    /**
     * 安全文明施工费
     */
    private BigDecimal safeCivilizedConstructionCost;
    /**
     * 运输消耗费
     */
    private BigDecimal transportConsumeCost;
    /**
     * 零散费用
     */
    private BigDecimal scatteredExpenseseTotal;
    /**
     * 规费
     */
    private BigDecimal feesTotal;
    /**
     * 税金(元)
     */
    private BigDecimal taxTotal;
    /**
     * 单据状态
     */
    private Integer billState;
    /**
     * 编码
     */
    private String code;
    /**
     * 对应企管猫ID
     */
    private String tid;
    /**
     * 对应企管猫父ID
     */
    private String tpid;
    /**
     * 对应定额子项编码
     */
    private String sonItemCode;
    /**
     * 对应定额子项名称
     */
    private String sonItemName;
    /**
     * 内码
     */
    private String innercode;
    /**
     * 子表信息
     */
    private List<RecorddesignestimatedetailVO> children = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a caller that adds to it changes this row's children
     * directly. Because the field starts as an empty ArrayList, it is null only after
     * setChildren(null).
     */
    public List<RecorddesignestimatedetailVO> getChildren() {
        return children;
    }
    /**
     * Stores the given list reference as is, replacing the old one. Later changes the caller makes
     * to that list show up here, and passing null makes getChildren return null.
     */
    public void setChildren(List<RecorddesignestimatedetailVO> children) {
        this.children = children;
    }

	/**
	* 获取 表体外键
	*/
    public Long getRecordMid(){
        return this.recordMid;
    }

	/**
	* 设置 表体外键
	*/
    public void setRecordMid(Long recordMid){
        this.recordMid = recordMid;
    }
	/**
	* 获取 序号
	*/
    public String getSort(){
        // The sequence number is a String, so sorting rows by it compares characters: "10" comes
        // before "2", and a caller that wants numeric order must parse it first.
        return this.sort;
    }

	/**
	* 设置 序号
	*/
    public void setSort(String sort){
        this.sort = sort;
    }
	/**
	* 获取 单项名称
	*/
    public String getName(){
        return this.name;
    }

	/**
	* 设置 单项名称
	*/
    public void setName(String name){
        this.name = name;
    }
	/**
	* 获取 工程费用(元)
	*/
    public BigDecimal getProjectCost(){
        // Amounts are BigDecimal, whose equals also compares scale: 1.0 and 1.00 are not equal by
        // equals, but compareTo returns 0 for them, so compare amounts with compareTo.
        return this.projectCost;
    }

	/**
	* 设置 工程费用(元)
	*/
    public void setProjectCost(BigDecimal projectCost){
        this.projectCost = projectCost;
    }
	/**
	* 获取 成本百分比(%)
	*/
    public BigDecimal getCostPercent(){
        // Nothing here checks the range of the percentage or ties it to projectCost. It holds
        // whatever value was set, including null.
        return this.costPercent;
    }

	/**
	* 设置 成本百分比(%)
	*/
    public void setCostPercent(BigDecimal costPercent){
        this.costPercent = costPercent;
    }
	/**
	* 获取 工程量
	*/
    public BigDecimal getProjectScale(){
        return this.projectScale;
    }

	/**
	* 设置 工程量
	*/
    public void setProjectScale(BigDecimal projectScale){
        this.projectScale = projectScale;
    }
	/**
	* 获取 单方造价(元)
	*/
    public BigDecimal getUnitCost(){
        return this.unitCost;
    }

	/**
	* 设置 单方造价(元)
	*/
    public void setUnitCost(BigDecimal unitCost){
        this.unitCost = unitCost;
    }
	/**
	* 获取 预算合计(元)
	*/
    public BigDecimal getBudgeTotal(){
        return this.budgeTotal;
    }

	/**
	* 设置 预算合计(元)
	*/
    public void setBudgeTotal(BigDecimal budgeTotal){
        this.budgeTotal = budgeTotal;
    }
	/**
	* 获取 人工费
	*/
    public BigDecimal getLaborCost(){
        return this.laborCost;
    }

	/**
	* 设置 人工费
	*/
    public void setLaborCost(BigDecimal laborCost){
        this.laborCost = laborCost;
    }
	/**
	* 获取 材料费
	*/
    public BigDecimal getMaterialCost(){
        return this.materialCost;
    }

	/**
	* 设置 材料费
	*/
    public void setMaterialCost(BigDecimal materialCost){
        this.materialCost = materialCost;
    }
	/**
	* 获取 机械费
	*/
    public BigDecimal getMachineryCost(){
        return this.machineryCost;
    }

	/**
	* 设置 机械费
	*/
    public void setMachineryCost(BigDecimal machineryCost){
        this.machineryCost = machineryCost;
    }
	/**
	* 获取 企业管理费
	*/
    public BigDecimal getBusinessManagerCost(){
        return this.businessManagerCost;
    }

	/**
	* 设置 企业管理费
	*/
    public void setBusinessManagerCost(BigDecimal businessManagerCost){
        this.businessManagerCost = businessManagerCost;
    }
	/**
	* 获取 利润
	*/
    public BigDecimal getProfit(){
        return this.profit;
    }

	/**
	* 设置 利润
	*/
    public void setProfit(BigDecimal profit){
        this.profit = profit;
    }
	/**
	* 获取 措施项目
	*/
    public BigDecimal getMeasureItemsTotal(){
        return this.measureItemsTotal;
    }

	/**
	* 设置 措施项目
	*/
    public void setMeasureItemsTotal(BigDecimal measureItemsTotal){
        this.measureItemsTotal = measureItemsTotal;
    }
	/**
	* 获取 安全文明施工费
	*/
    public BigDecimal getSafeCivilizedConstructionCost(){
        return this.safeCivilizedConstructionCost;
    }

	/**
	* 设置 安全文明施工费
	*/
    public void setSafeCivilizedConstructionCost(BigDecimal safeCivilizedConstructionCost){
        this.safeCivilizedConstructionCost = safeCivilizedConstructionCost;
    }
	/**
	* 获取 运输消耗费
	*/
    public BigDecimal getTransportConsumeCost(){
        return this.transportConsumeCost;
    }

	/**
	* 设置 运输消耗费
	*/
    public void setTransportConsumeCost(BigDecimal transportConsumeCost){
        this.transportConsumeCost = transportConsumeCost;
    }
	/**
	* 获取 零散费用
	*/
    public BigDecimal getScatteredExpenseseTotal(){
        return this.scatteredExpenseseTotal;
    }

	/**
	* 设置 零散费用
	*/
    public void setScatteredExpenseseTotal(BigDecimal scatteredExpenseseTotal){
        this.scatteredExpenseseTotal = scatteredExpenseseTotal;
    }
	/**
	* 获取 规费
	*/
    public BigDecimal getFeesTotal(){
        return this.feesTotal;
    }

	/**
	* 设置 规费
	*/
    public void setFeesTotal(BigDecimal feesTotal){
        this.feesTotal = feesTotal;
    }
	/**
	* 获取 税金(元)
	*/
    public BigDecimal getTaxTotal(){
        return this.taxTotal;
    }

	/**
	* 设置 税金(元)
	*/
    public void setTaxTotal(BigDecimal taxTotal){
        this.taxTotal = taxTotal;
    }
	/**
	* 获取 单据状态
	*/
    public Integer getBillState(){
        // Integer rather than int, so an unset state reads as null, and unboxing it into an int
        // throws a NullPointerException.
        return this.billState;
    }

	/**
	* 设置 单据状态
	*/
    public void setBillState(Integer billState){
        this.billState = billState;
    }
	/**
	* 获取 编码
	*/
    public String getCode(){
        return this.code;
    }

	/**
	* 设置 编码
	*/
    public void setCode(String code){
        this.code = code;
    }
	/**
	* 获取 对应企管猫ID
	*/
    public String getTid(){
        // tid and tpid are plain strings. This class does not check that tpid matches the tid of
        // any row, nor that the children list agrees with them.
        return this.tid;
    }

	/**
	* 设置 对应企管猫ID
	*/
    public void setTid(String tid){
        this.tid = tid;
    }
	/**
	* 获取 对应企管猫父ID
	*/
    public String getTpid(){
        return this.tpid;
    }

	/**
	* 设置 对应企管猫父ID
	*/
    public void setTpid(String tpid){
        this.tpid = tpid;
    }
	/**
	* 获取 对应定额子项编码
	*/
    public String getSonItemCode(){
        return this.sonItemCode;
    }

	/**
	* 设置 对应定额子项编码
	*/
    public void setSonItemCode(String sonItemCode){
        // Held only as this code and the name beside it. The row keeps no reference to a quota
        // detail object, so the two can drift apart.
        this.sonItemCode = sonItemCode;
    }
	/**
	* 获取 对应定额子项名称
	*/
    public String getSonItemName(){
        return this.sonItemName;
    }

	/**
	* 设置 对应定额子项名称
	*/
    public void setSonItemName(String sonItemName){
        this.sonItemName = sonItemName;
    }
	/**
	* 获取 内码
	*/
    public String getInnercode(){
        return this.innercode;
    }

	/**
	* 设置 内码
	*/
    public void setInnercode(String innercode){
        this.innercode = innercode;
    }

}
