/*
 * Holds one row of a quota design detail as a mutable bean: a sub-item's code, name, description
 * and unit, a quantity, and cost parts with a unit price. Alongside these sit a parallel set of
 * shut-prefixed parts with their own price, further fee, tax, estimation and reserved amounts, and
 * a list of child rows of the same type. Getters return fields as stored and setters overwrite
 * them; nothing computes, rounds or validates a value. Fields start null except the child list,
 * which starts empty.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain and shut groups are independent fields. unitPrice is not summed from labor, material,
 * mechanical, management and profit, nor is shutPrice summed from the shut parts, so a caller that
 * edits one part must update the matching price itself.
 */
public class RecordquotadesigndetaillVO extends BaseVO {

    /**
     * Fixed at 1, so under Java serialization a stream written before a field was added still
     * reads back, with that field null.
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
     * 定额子项编码
     */
    private String sonItemCode;
    /**
     * 定额子项名称
     */
    private String sonItemName;
    /**
     * 定额子项说明
     */
    private String sonItemDescribe;
    /**
     * 工程量
     */
    private BigDecimal engineering;
    /**
     * 人工费
     */
    private BigDecimal labor;
    /**
     * 材料费
     */
    private BigDecimal material;
    /**
     * 机械费
     */
    private BigDecimal mechanical;
    /**
     * 企业管理费
     */
    private BigDecimal management;
    /**
     * 利润
     */
    private BigDecimal profit;
    /**
     * 单价
     */
    private BigDecimal unitPrice;
    /**
     * 闭口人工费
     */
    private BigDecimal shutLabor;
    /**
     * 闭口材料费
     */
    private BigDecimal shutMaterial;
    /**
     * 闭口机械费
     */
    private BigDecimal shutMechanical;
    /**
     * 闭口企业管理费
     */
    private BigDecimal shutManagement;
    /**
     * 闭口利润
     */
    private BigDecimal shutProfit;
    /**
     * 闭口单价
     */
    private BigDecimal shutPrice;
    /**
     * 社会保险费
     */
    private BigDecimal clubInsurance;
    /**
     * 住房公积金
     */
    private BigDecimal housing;
    /**
     * 预留1
     */
    private BigDecimal reserved1;
    /**
     * 预留2
     */
    private BigDecimal reserved2;
    /**
     * 预留3
     */
    private BigDecimal reserved3;
    /**
     * 税金
     */
    private BigDecimal tax;
    /**
     * 暂估
     */
    private BigDecimal estimation;
    /**
     * 备注
     */
    private String memo;
    /**
     * 对应企管猫ID
     */
    private String tid;
    /**
     * 对应企管猫父ID
     */
    private String tpid;
    /**
     * 计量单位
     */
    private String measuringUnit;
    /**
     * 子表信息
     */
    private List<RecordquotadesigndetaillVO> children = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a caller's additions change this row's children. It is
     * null only after setChildren(null).
     */
    public List<RecordquotadesigndetaillVO> getChildren() {
        return children;
    }
    /**
     * Keeps the given list reference as is; the tid and tpid strings are not checked against what
     * the list holds.
     */
    public void setChildren(List<RecordquotadesigndetaillVO> children) {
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
        // A String sequence number, so ordering by it compares characters: "10" sorts before "2".
        return this.sort;
    }

	/**
	* 设置 序号
	*/
    public void setSort(String sort){
        this.sort = sort;
    }
	/**
	* 获取 定额子项编码
	*/
    public String getSonItemCode(){
        return this.sonItemCode;
    }

	/**
	* 设置 定额子项编码
	*/
    public void setSonItemCode(String sonItemCode){
        this.sonItemCode = sonItemCode;
    }
	/**
	* 获取 定额子项名称
	*/
    public String getSonItemName(){
        return this.sonItemName;
    }

	/**
	* 设置 定额子项名称
	*/
    public void setSonItemName(String sonItemName){
        this.sonItemName = sonItemName;
    }
	/**
	* 获取 定额子项说明
	*/
    public String getSonItemDescribe(){
        return this.sonItemDescribe;
    }

	/**
	* 设置 定额子项说明
	*/
    public void setSonItemDescribe(String sonItemDescribe){
        this.sonItemDescribe = sonItemDescribe;
    }
	/**
	* 获取 工程量
	*/
    public BigDecimal getEngineering(){
        // Per its field comment this is a quantity, whereas the summary detail's field named
        // engineering holds a cost. Copying between those classes by field name would mix a
        // quantity with an amount.
        return this.engineering;
    }

	/**
	* 设置 工程量
	*/
    public void setEngineering(BigDecimal engineering){
        this.engineering = engineering;
    }
	/**
	* 获取 人工费
	*/
    public BigDecimal getLabor(){
        return this.labor;
    }

	/**
	* 设置 人工费
	*/
    public void setLabor(BigDecimal labor){
        this.labor = labor;
    }
	/**
	* 获取 材料费
	*/
    public BigDecimal getMaterial(){
        return this.material;
    }

	/**
	* 设置 材料费
	*/
    public void setMaterial(BigDecimal material){
        this.material = material;
    }
	/**
	* 获取 机械费
	*/
    public BigDecimal getMechanical(){
        return this.mechanical;
    }

	/**
	* 设置 机械费
	*/
    public void setMechanical(BigDecimal mechanical){
        this.mechanical = mechanical;
    }
	/**
	* 获取 企业管理费
	*/
    public BigDecimal getManagement(){
        return this.management;
    }

	/**
	* 设置 企业管理费
	*/
    public void setManagement(BigDecimal management){
        this.management = management;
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
	* 获取 单价
	*/
    public BigDecimal getUnitPrice(){
        // BigDecimal equals also compares scale, so 12.5 and 12.50 differ by equals but give 0
        // from compareTo; compare prices with compareTo.
        return this.unitPrice;
    }

	/**
	* 设置 单价
	*/
    public void setUnitPrice(BigDecimal unitPrice){
        this.unitPrice = unitPrice;
    }
	/**
	* 获取 闭口人工费
	*/
    public BigDecimal getShutLabor(){
        return this.shutLabor;
    }

	/**
	* 设置 闭口人工费
	*/
    public void setShutLabor(BigDecimal shutLabor){
        this.shutLabor = shutLabor;
    }
	/**
	* 获取 闭口材料费
	*/
    public BigDecimal getShutMaterial(){
        return this.shutMaterial;
    }

	/**
	* 设置 闭口材料费
	*/
    public void setShutMaterial(BigDecimal shutMaterial){
        this.shutMaterial = shutMaterial;
    }
	/**
	* 获取 闭口机械费
	*/
    public BigDecimal getShutMechanical(){
        return this.shutMechanical;
    }

	/**
	* 设置 闭口机械费
	*/
    public void setShutMechanical(BigDecimal shutMechanical){
        this.shutMechanical = shutMechanical;
    }
	/**
	* 获取 闭口企业管理费
	*/
    public BigDecimal getShutManagement(){
        return this.shutManagement;
    }

	/**
	* 设置 闭口企业管理费
	*/
    public void setShutManagement(BigDecimal shutManagement){
        this.shutManagement = shutManagement;
    }
	/**
	* 获取 闭口利润
	*/
    public BigDecimal getShutProfit(){
        return this.shutProfit;
    }

	/**
	* 设置 闭口利润
	*/
    public void setShutProfit(BigDecimal shutProfit){
        this.shutProfit = shutProfit;
    }
	/**
	* 获取 闭口单价
	*/
    public BigDecimal getShutPrice(){
        return this.shutPrice;
    }

	/**
	* 设置 闭口单价
	*/
    public void setShutPrice(BigDecimal shutPrice){
        this.shutPrice = shutPrice;
    }
	/**
	* 获取 社会保险费
	*/
    public BigDecimal getClubInsurance(){
        return this.clubInsurance;
    }

	/**
	* 设置 社会保险费
	*/
    public void setClubInsurance(BigDecimal clubInsurance){
        this.clubInsurance = clubInsurance;
    }
	/**
	* 获取 住房公积金
	*/
    public BigDecimal getHousing(){
        return this.housing;
    }

	/**
	* 设置 住房公积金
	*/
    public void setHousing(BigDecimal housing){
        this.housing = housing;
    }
	/**
	* 获取 预留1
	*/
    public BigDecimal getReserved1(){
        // Like reserved2 and reserved3, this is a numeric slot whose meaning this class does not
        // fix; it stores and returns the value unchanged.
        return this.reserved1;
    }

	/**
	* 设置 预留1
	*/
    public void setReserved1(BigDecimal reserved1){
        this.reserved1 = reserved1;
    }
	/**
	* 获取 预留2
	*/
    public BigDecimal getReserved2(){
        return this.reserved2;
    }

	/**
	* 设置 预留2
	*/
    public void setReserved2(BigDecimal reserved2){
        this.reserved2 = reserved2;
    }
	/**
	* 获取 预留3
	*/
    public BigDecimal getReserved3(){
        return this.reserved3;
    }

	/**
	* 设置 预留3
	*/
    public void setReserved3(BigDecimal reserved3){
        this.reserved3 = reserved3;
    }
	/**
	* 获取 税金
	*/
    public BigDecimal getTax(){
        return this.tax;
    }

	/**
	* 设置 税金
	*/
    public void setTax(BigDecimal tax){
        this.tax = tax;
    }
	/**
	* 获取 暂估
	*/
    public BigDecimal getEstimation(){
        // Held apart from tax and the cost parts; nothing here adds it into unitPrice or any other
        // total.
        return this.estimation;
    }

	/**
	* 设置 暂估
	*/
    public void setEstimation(BigDecimal estimation){
        this.estimation = estimation;
    }
	/**
	* 获取 备注
	*/
    public String getMemo(){
        return this.memo;
    }

	/**
	* 设置 备注
	*/
    public void setMemo(String memo){
        this.memo = memo;
    }
	/**
	* 获取 对应企管猫ID
	*/
    public String getTid(){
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
	* 获取 计量单位
	*/
    public String getMeasuringUnit(){
        // A plain string, so units that differ only in spelling or case are not treated as the
        // same here.
        return this.measuringUnit;
    }

	/**
	* 设置 计量单位
	*/
    public void setMeasuringUnit(String measuringUnit){
        this.measuringUnit = measuringUnit;
    }

}
