/*
 * Carries one node of a quota design detail tree for a change. Each node holds an item code, name,
 * description, unit and quantity, per-unit costs (labor, material, mechanical, management, profit,
 * unit price), a parallel set of locked values, insurance, housing, tax, estimation, three
 * reserved amounts and line totals. Nodes link two ways: tid and tpid hold the node and parent ids
 * as text, and children holds nested nodes of the same type. The class keeps the two links
 * independent, leaving callers to build one from the other. Every setter stores its argument
 * unchanged, so no price or total is derived here.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChangequotadesigndetailVO extends BaseVO {

    /**
     * Fixed so that serialized nodes written before a field change can still be read, with any
     * added field left at its default.
     */
    private static final long serialVersionUID = 1L;
    //主表id
    private Long mid;
    //原始行id
    private Long originalId;

    //序号
    private String sort;
    //节点id
    private String tid;
    //父节点id
    private String tpid;
    //子目编码
    private String sonItemCode;
    //子项名称
    private String sonItemName;
    //子项特征描述
    private String sonItemDescribe;
    //工程数量
    private BigDecimal engineering;
    //人工
    private BigDecimal labor;
    //材料
    private BigDecimal material;
    //机械
    private BigDecimal mechanical;
    //管理
    private BigDecimal management;
    //利润
    private BigDecimal profit;
    //单价
    private BigDecimal unitPrice;
    //锁定人工费
    private BigDecimal shutLabor;
    //锁定材料费
    private BigDecimal shutMaterial;
    //锁定机械费
    private BigDecimal shutMechanical;
    //锁定管理费
    private BigDecimal shutManagement;
    //锁定利润
    private BigDecimal shutProfit;
    //锁定单价
    private BigDecimal shutPrice;
    //社会保险费
    private BigDecimal clubInsurance;
    //住房公积金
    private BigDecimal housing;
    //预留1
    private BigDecimal reserved1;
    //预留2
    private BigDecimal reserved2;
    //预留3
    private BigDecimal reserved3;
    //税金
    private BigDecimal tax;
    //预估求值
    private BigDecimal estimation;
    //备注
    private String memo;
    //计量单位
    private String measuringUnit;
    //lsit主键
    private String innercode;

    //合价
    private BigDecimal costTotal;
    //合计人工费
    private BigDecimal laborTotal;
    //合计材料费
    private BigDecimal materialTotal;
    //合计机械费
    private BigDecimal mechanicalTotal;
    //合计管理费
    private BigDecimal managementTotal;
    //合计规费
    private BigDecimal feesTotal;
    //合计税金
    private BigDecimal taxTotal;
    //合计利润
    private BigDecimal profitsTotal;

    /**
     * Named errorMsg here, while ChangematerialanalysisdetailVO uses errorMessage. Mapping or
     * reflection code keyed on the property name must use the right name for each class.
     */
    private String errorMsg;


    /**
     * Starts as an empty ArrayList, so a new node reports no children instead of null. After
     * setChildren(null), however, getChildren returns null.
     */
    private List<ChangequotadesigndetailVO> children = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to it attaches a child to this node directly.
     */
    public List<ChangequotadesigndetailVO> getChildren() {
        return children;
    }

    /**
     * Keeps the given list itself, so this node and the caller share it, and later changes by
     * either are seen by both.
     */
    public void setChildren(List<ChangequotadesigndetailVO> children) {
        this.children = children;
    }

    /**
     * The totals are stored values with no link to the per-unit fields or to engineering. Setting
     * labor or unitPrice leaves every total as it was until the total is set too.
     */
    public BigDecimal getProfitsTotal() {
        return profitsTotal;
    }

    public void setProfitsTotal(BigDecimal profitsTotal) {
        this.profitsTotal = profitsTotal;
    }

    public BigDecimal getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(BigDecimal costTotal) {
        this.costTotal = costTotal;
    }

    public BigDecimal getLaborTotal() {
        return laborTotal;
    }

    public void setLaborTotal(BigDecimal laborTotal) {
        this.laborTotal = laborTotal;
    }

    public BigDecimal getMaterialTotal() {
        return materialTotal;
    }

    public void setMaterialTotal(BigDecimal materialTotal) {
        this.materialTotal = materialTotal;
    }

    public BigDecimal getMechanicalTotal() {
        return mechanicalTotal;
    }

    public void setMechanicalTotal(BigDecimal mechanicalTotal) {
        this.mechanicalTotal = mechanicalTotal;
    }

    public BigDecimal getManagementTotal() {
        return managementTotal;
    }

    public void setManagementTotal(BigDecimal managementTotal) {
        this.managementTotal = managementTotal;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * Both ids are boxed Longs and may be null; compare them with equals, since == on Long is only
     * certain to match inside -128 to 127.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * tid and tpid are strings, so matching a child's tpid to a parent's tid needs equals; ==
     * compares references and can fail for equal text.
     */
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

    public BigDecimal getEngineering() {
        return engineering;
    }

    public void setEngineering(BigDecimal engineering) {
        this.engineering = engineering;
    }

    /**
     * The amount fields return null until set, not zero. BigDecimal equality also counts scale, so
     * 2.0 and 2.00 are not equal under equals but compare as 0 with compareTo.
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

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * The shut fields form a separate set beside labor through unitPrice. Nothing here copies or
     * compares between the two sets, so a locked value keeps what was last set even when its
     * unlocked counterpart changes.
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

    public BigDecimal getShutPrice() {
        return shutPrice;
    }

    public void setShutPrice(BigDecimal shutPrice) {
        this.shutPrice = shutPrice;
    }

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
     * The three reserved amounts are stored and returned like the other BigDecimal fields, with no
     * rule attached to them in this class.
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

    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    /**
     * Held as text beside the numeric mid and originalId; no accessor keeps it consistent with
     * either.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
