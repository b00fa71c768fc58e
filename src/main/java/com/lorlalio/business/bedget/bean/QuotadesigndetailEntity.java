/*
 * Maps a row of ejc_budgetmanage_quotadesigndetail to a MyBatis-Plus entity. The row holds a
 * sub-item's codes, description, quantity and cost breakdown, plus a second set of shut-prefixed
 * cost columns and several extra amounts. All access goes through plain getters and setters that
 * pass references in and out without checks or arithmetic, so prices, taxes and shut values are
 * whatever was loaded or last set. Rows hang off a master record by the Long mid and carry string
 * tid and tpid identifiers; the field comments describe tpid as a parent reference.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 运输定额子子表（明细）
 **/
@TableName("ejc_budgetmanage_quotadesigndetail")
public class QuotadesigndetailEntity extends BaseEntity {

    /**
     * This static serialization version id belongs to the class, not to any row, and changing it
     * breaks the reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 运输定额子表id
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * 运输定额子表父级id
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * 分部工程编码
     */
    @TableField(value = "son_item_code")
    private String sonItemCode;

    /**
     * 分部工程名称
     */
    @TableField(value = "son_item_name")
    private String sonItemName;

    /**
     * 分部工程特征描述
     */
    @TableField(value = "son_item_describe")
    private String sonItemDescribe;

    /**
     * 工程量
     */
    @TableField(value = "engineering")
    private BigDecimal engineering;

    /**
     * 人工费（元）
     */
    @TableField(value = "labor")
    private BigDecimal labor;

    /**
     * 材料费（元）
     */
    @TableField(value = "material")
    private BigDecimal material;

    /**
     * 机械费（元）
     */
    @TableField(value = "mechanical")
    private BigDecimal mechanical;

    /**
     * 管理费（元）
     */
    @TableField(value = "management")
    private BigDecimal management;

    /**
     * 利润（元）
     */
    @TableField(value = "profit")
    private BigDecimal profit;

    /**
     * 单价（元）
     */
    @TableField(value = "unit_price")
    private BigDecimal unitPrice;

    /**
     * 调整后人工费（元）
     */
    @TableField(value = "shut_labor")
    private BigDecimal shutLabor;

    /**
     * 调整后材料费（元）
     */
    @TableField(value = "shut_material")
    private BigDecimal shutMaterial;

    /**
     * 调整后机械费（元）
     */
    @TableField(value = "shut_mechanical")
    private BigDecimal shutMechanical;

    /**
     * 调整后管理费（元）
     */
    @TableField(value = "shut_management")
    private BigDecimal shutManagement;

    /**
     * 调整后利润（元）
     */
    @TableField(value = "shut_profit")
    private BigDecimal shutProfit;

    /**
     * 调整后单价（元）
     */
    @TableField(value = "shut_price")
    private BigDecimal shutPrice;

    /**
     * 社保金
     */
    @TableField(value = "club_insurance")
    private BigDecimal clubInsurance;

    /**
     * 公积金
     */
    @TableField(value = "housing")
    private BigDecimal housing;

    /**
     * 预留1
     */
    @TableField(value = "reserved1")
    private BigDecimal reserved1;

    /**
     * 预留2
     */
    @TableField(value = "reserved2")
    private BigDecimal reserved2;

    /**
     * 预留3
     */
    @TableField(value = "reserved3")
    private BigDecimal reserved3;

    /**
     * 税金
     */
    @TableField(value = "tax")
    private BigDecimal tax;

    /**
     * 估算
     */
    @TableField(value = "estimation")
    private BigDecimal estimation;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 计量单位
     */
    @TableField(value = "measuring_unit")
    private String measuringUnit;

    /**
     * 内部单位编码
     */
    @TableField("innercode")
    private String innercode;

    /**
     * mid returns null for a row whose master id was never set, since the class gives it no
     * default. Comparing it with a primitive long without a null check throws NullPointerException
     * on unboxing.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * tpid is not checked against any tid, so a row may point to a missing tid or to its own tid
     * without any error here.
     */
    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getSonItemCode() {
        return sonItemCode;
    }

    public void setSonItemCode(String sonItemCode) {
        this.sonItemCode = sonItemCode;
    }

    public String getSonItemName() {
        return sonItemName;
    }

    public void setSonItemName(String sonItemName) {
        this.sonItemName = sonItemName;
    }

    public String getSonItemDescribe() {
        return sonItemDescribe;
    }

    public void setSonItemDescribe(String sonItemDescribe) {
        this.sonItemDescribe = sonItemDescribe;
    }

    /**
     * engineering is held as a BigDecimal quantity, and the class never multiplies it by unitPrice
     * or shutPrice, so this entity holds no line amount unless callers compute one.
     */
    public BigDecimal getEngineering() {
        return engineering;
    }

    public void setEngineering(BigDecimal engineering) {
        this.engineering = engineering;
    }

    public BigDecimal getLabor() {
        return labor;
    }

    public void setLabor(BigDecimal labor) {
        this.labor = labor;
    }

    public BigDecimal getMaterial() {
        return material;
    }

    public void setMaterial(BigDecimal material) {
        this.material = material;
    }

    public BigDecimal getMechanical() {
        return mechanical;
    }

    public void setMechanical(BigDecimal mechanical) {
        this.mechanical = mechanical;
    }

    public BigDecimal getManagement() {
        return management;
    }

    public void setManagement(BigDecimal management) {
        this.management = management;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    /**
     * unitPrice is stored beside labor, material, mechanical, management and profit but is never
     * summed from them. After changing any one of those, getUnitPrice still returns the earlier
     * value until setUnitPrice is called.
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * The shut-prefixed columns start here and pair one for one with the six unprefixed cost
     * columns above. Setting a shut value leaves its plain counterpart untouched, and neither is
     * copied into the other.
     */
    public BigDecimal getShutLabor() {
        return shutLabor;
    }

    public void setShutLabor(BigDecimal shutLabor) {
        this.shutLabor = shutLabor;
    }

    public BigDecimal getShutMaterial() {
        return shutMaterial;
    }

    public void setShutMaterial(BigDecimal shutMaterial) {
        this.shutMaterial = shutMaterial;
    }

    public BigDecimal getShutMechanical() {
        return shutMechanical;
    }

    public void setShutMechanical(BigDecimal shutMechanical) {
        this.shutMechanical = shutMechanical;
    }

    public BigDecimal getShutManagement() {
        return shutManagement;
    }

    public void setShutManagement(BigDecimal shutManagement) {
        this.shutManagement = shutManagement;
    }

    public BigDecimal getShutProfit() {
        return shutProfit;
    }

    public void setShutProfit(BigDecimal shutProfit) {
        this.shutProfit = shutProfit;
    }

    /**
     * shutPrice is independent of the five shut cost columns before it; on a new entity with
     * shutLabor 10 and shutMaterial 5 set, this still returns null until setShutPrice is called.
     */
    public BigDecimal getShutPrice() {
        return shutPrice;
    }

    public void setShutPrice(BigDecimal shutPrice) {
        this.shutPrice = shutPrice;
    }

    /**
     * clubInsurance, housing and tax are separate columns next to the cost figures; none of them
     * feeds into unitPrice, shutPrice or estimation inside this class.
     */
    public BigDecimal getClubInsurance() {
        return clubInsurance;
    }

    public void setClubInsurance(BigDecimal clubInsurance) {
        this.clubInsurance = clubInsurance;
    }

    public BigDecimal getHousing() {
        return housing;
    }

    public void setHousing(BigDecimal housing) {
        this.housing = housing;
    }

    /**
     * reserved1 to reserved3 are BigDecimal columns with no meaning given here; any value set is
     * saved and read back as is.
     */
    public BigDecimal getReserved1() {
        return reserved1;
    }

    public void setReserved1(BigDecimal reserved1) {
        this.reserved1 = reserved1;
    }

    public BigDecimal getReserved2() {
        return reserved2;
    }

    public void setReserved2(BigDecimal reserved2) {
        this.reserved2 = reserved2;
    }

    public BigDecimal getReserved3() {
        return reserved3;
    }

    public void setReserved3(BigDecimal reserved3) {
        this.reserved3 = reserved3;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getEstimation() {
        return estimation;
    }

    public void setEstimation(BigDecimal estimation) {
        this.estimation = estimation;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * billState is a boxed Integer, so compare states with equals; == on two Integer objects above
     * 127 compares references and can be false for equal numbers.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    /**
     * The annotation form without value= still names the column through the value attribute, so
     * innercode maps like the other fields.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
