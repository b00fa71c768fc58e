/*
 * Maps one row of ejc_change_budgetmanage_quotadesigndetaill through MyBatis-Plus, where
 * @TableName names the table and each @TableField names a column. A row is a node in a tree linked
 * by the string ids tid and tpid. It carries sub-item code, name and description, a quantity, a
 * cost breakdown (labor, material, mechanical, management, profit, unitPrice), a parallel
 * shut-prefixed breakdown ending in shutPrice, social insurance, housing, three reserved amounts,
 * tax and an estimation. Accessors only copy values in and out, so every total is whatever the
 * caller stored.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 变更项目管理机构签证报价单明细
 */
@TableName("ejc_change_budgetmanage_quotadesigndetaill")
public class ChangequotadesigndetailEntity extends BaseEntity {

    /**
     * Fixed at 1 so that, if the class is serializable, adding fields does not change its
     * serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * mid
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * 原始数据，当前变更申请单
     */
    @TableField(value = "original_id")
    private Long originalId;

    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 行树id
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * 行父树id
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * 子目编码
     */
    @TableField(value = "son_item_code")
    private String sonItemCode;

    /**
     * 子目名称
     */
    @TableField(value = "son_item_name")
    private String sonItemName;

    /**
     * 子目描述
     */
    @TableField(value = "son_item_describe")
    private String sonItemDescribe;

    /**
     * 工程量
     */
    @TableField(value = "engineering")
    private BigDecimal engineering;

    /**
     * 人工费
     */
    @TableField(value = "labor")
    private BigDecimal labor;

    /**
     * 材料费
     */
    @TableField(value = "material")
    private BigDecimal material;

    /**
     * 机械费
     */
    @TableField(value = "mechanical")
    private BigDecimal mechanical;

    /**
     * 管理费
     */
    @TableField(value = "management")
    private BigDecimal management;

    /**
     * 利润
     */
    @TableField(value = "profit")
    private BigDecimal profit;

    /**
     * 单位工程总包
     */
    @TableField(value = "unit_price")
    private BigDecimal unitPrice;

    /**
     * 工程量（封闭）人工费
     */
    @TableField(value = "shut_labor")
    private BigDecimal shutLabor;

    /**
     * 工程量（封闭）材料费
     */
    @TableField(value = "shut_material")
    private BigDecimal shutMaterial;

    /**
     * 工程量（封闭）机械费
     */
    @TableField(value = "shut_mechanical")
    private BigDecimal shutMechanical;

    /**
     * 工程量（封闭）管理费
     */
    @TableField(value = "shut_management")
    private BigDecimal shutManagement;

    /**
     * 工程量（封闭）利润
     */
    @TableField(value = "shut_profit")
    private BigDecimal shutProfit;

    /**
     * 工程量（封闭）小计
     */
    @TableField(value = "shut_price")
    private BigDecimal shutPrice;

    /**
     * 社保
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
     * 预估金额
     */
    @TableField(value = "estimation")
    private BigDecimal estimation;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;
    /**
     * 内码
     */
    @TableField(value = "innercode")
    private String innercode;
    /**
     * 计量单位
     */
    @TableField(value = "measuring_unit")
    private String measuringUnit;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * Bound to original_id as a boxed Long, so compare values with equals rather than ==.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    /**
     * sort is text, so ordering by it is lexical: "10" sorts before "2" unless the values are
     * padded or parsed to numbers first.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * tid and tpid are the only links between rows; nothing here checks that a tpid matches an
     * existing tid or that the links form no cycle.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * A null or unmatched tpid is stored as given; code that builds the tree decides how to treat
     * such rows.
     */
    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    /**
     * Bound to son_item_code; the setter accepts duplicates and null, as no check is made.
     */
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
     * Quantity as an exact BigDecimal; compare with compareTo, since equals also compares scale
     * (5.0 is not equal to 5.00).
     */
    public BigDecimal getEngineering() {
        return engineering;
    }

    public void setEngineering(BigDecimal engineering) {
        this.engineering = engineering;
    }

    /**
     * Labor, material, mechanical, management and profit are separate columns that no method here
     * adds together.
     */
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
     * Not derived here from the five cost fields above; if it is meant to match their sum, the
     * caller must keep it in step.
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * The shut-prefixed fields mirror the plain cost fields but are stored separately, so changing
     * labor does not touch shutLabor.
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
     * Like unitPrice, shutPrice is stored as set and never summed from the shut-prefixed parts
     * here.
     */
    public BigDecimal getShutPrice() {
        return shutPrice;
    }

    public void setShutPrice(BigDecimal shutPrice) {
        this.shutPrice = shutPrice;
    }

    /**
     * Bound to club_insurance; a boxed BigDecimal that may be null, so guard before calling add on
     * it.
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
     * Bound to reserved1 and, like reserved2 and reserved3, typed BigDecimal with no derivation in
     * this class.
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

    /**
     * Bound to tax; no code here computes it from the other amounts.
     */
    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    /**
     * Holds the estimation exactly as set; nothing in the class rounds it or checks it against the
     * cost fields.
     */
    public BigDecimal getEstimation() {
        return estimation;
    }

    public void setEstimation(BigDecimal estimation) {
        this.estimation = estimation;
    }

    /**
     * Bound to memo, the column name this table uses for remarks.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Bound to innercode as text; nothing here enforces its format or uniqueness.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    /**
     * Bound to measuring_unit; engineering is read in terms of this unit text.
     */
    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }
}
