/*
 * Holds one row of a construction-drawing budget detail tree as plain data. Each node carries
 * identification and description text, a per-unit cost breakdown, matching total amounts, amounts
 * for the current addition and a separate child quantity. It also carries an error message string
 * and a boolean add flag beside the data. Rows nest through the children list. No value is derived
 * here: units, totals and composite prices are each stored exactly as set, so any consistency
 * between them is the filling code's responsibility.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 施工图预算明细实体类
 */
public class ConsdrawbudgetdetailVO extends BaseVO {
    /**
     * Fixes the serialization version identifier, so changing it makes previously serialized rows
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts empty so a new node can take children at once. setChildren swaps in the caller's list
     * reference, and passing null makes getChildren return null.
     */
    private List<ConsdrawbudgetdetailVO> children = new ArrayList<>();
    /**
     * Returns the live list, not a copy, so callers that append to it are editing this node's
     * subtree.
     */
    public List<ConsdrawbudgetdetailVO> getChildren() {
        return children;
    }
    public void setChildren(List<ConsdrawbudgetdetailVO> children) {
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
    /**
     * 工程数量
     */
    private BigDecimal engineeQuatity;
    /**
     * 单位 - 人工机械费
     */
    private BigDecimal unitLaborCost;
    /**
     * 单位 - 材料费
     */
    private BigDecimal unitMaterialCost;
    /**
     * 单位 - 机械费
     */
    private BigDecimal unitMachineryCost;
    /**
     * 单位 - 公司管理费
     */
    private BigDecimal unitBusinessManagerCost;
    /**
     * 单位 - 利润
     */
    private BigDecimal unitProfit;
    /**
     * 单位 - 综合单价
     */
    private BigDecimal comprehensiveUnitPrice;
    /**
     * 合价 - 人工机械费
     */
    private BigDecimal totalLaborCost;
    /**
     * 合价 - 材料费
     */
    private BigDecimal totalMaterialCost;
    /**
     * 合价 - 机械费
     */
    private BigDecimal totalMachineryCost;
    /**
     * 合价 - 公司管理费
     */
    private BigDecimal totalBusinessManagerCost;
    /**
     * 合价 - 利润
     */
    private BigDecimal totalProfit;
    /**
     * 合价 - 综合合价
     */
    private BigDecimal comprehensiveTotalPrice;
    /**
     * 本次新增 - 总价
     */
    private BigDecimal sumTotalPrice;
    /**
     * 本次新增 - 社会保险费
     */
    private BigDecimal socialSecurity;
    /**
     * 本次新增 - 公积金
     */
    private BigDecimal housing;
    /**
     * 本次新增 - 预留
     */
    private BigDecimal reserved1;
    /**
     * 本次新增 - 预留
     */
    private BigDecimal reserved2;
    /**
     * 本次新增 - 预留
     */
    private BigDecimal reserved3;
    /**
     * 本次新增 - 税金
     */
    private BigDecimal tax;
    /**
     * 本次新增 - 暂估价
     */
    private BigDecimal provisionalEstimate;

    /**
     * 子节点的工程量
     */
    private BigDecimal subEngineeQuatity;


    //0-待编辑，1-生效，2-流程中
    private Integer billState;
    /**
     * The innercode field is declared below these accessors, which Java permits. Moving it changes
     * nothing.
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
     * Null until set, as is every BigDecimal field here. Summing quantities across rows must skip
     * or default nulls, because BigDecimal.add(null) throws NullPointerException.
     */
    public BigDecimal getEngineeQuatity() {
        return engineeQuatity;
    }

    public void setEngineeQuatity(BigDecimal engineeQuatity) {
        this.engineeQuatity = engineeQuatity;
    }

    /**
     * Unit and total fields are independent. With a quantity of 3 and a unit labour cost of 20,
     * totalLaborCost stays unchanged until a caller stores 60 in it.
     */
    public BigDecimal getUnitLaborCost() {
        return unitLaborCost;
    }

    public void setUnitLaborCost(BigDecimal unitLaborCost) {
        this.unitLaborCost = unitLaborCost;
    }

    public BigDecimal getUnitMaterialCost() {
        return unitMaterialCost;
    }

    public void setUnitMaterialCost(BigDecimal unitMaterialCost) {
        this.unitMaterialCost = unitMaterialCost;
    }

    public BigDecimal getUnitMachineryCost() {
        return unitMachineryCost;
    }

    public void setUnitMachineryCost(BigDecimal unitMachineryCost) {
        this.unitMachineryCost = unitMachineryCost;
    }

    public BigDecimal getUnitBusinessManagerCost() {
        return unitBusinessManagerCost;
    }

    public void setUnitBusinessManagerCost(BigDecimal unitBusinessManagerCost) {
        this.unitBusinessManagerCost = unitBusinessManagerCost;
    }

    public BigDecimal getUnitProfit() {
        return unitProfit;
    }

    public void setUnitProfit(BigDecimal unitProfit) {
        this.unitProfit = unitProfit;
    }

    /**
     * Not computed from the five unit components above. Setting unitProfit, for instance, leaves
     * this value as it was.
     */
    public BigDecimal getComprehensiveUnitPrice() {
        return comprehensiveUnitPrice;
    }

    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    public BigDecimal getTotalLaborCost() {
        return totalLaborCost;
    }

    public void setTotalLaborCost(BigDecimal totalLaborCost) {
        this.totalLaborCost = totalLaborCost;
    }

    public BigDecimal getTotalMaterialCost() {
        return totalMaterialCost;
    }

    public void setTotalMaterialCost(BigDecimal totalMaterialCost) {
        this.totalMaterialCost = totalMaterialCost;
    }

    public BigDecimal getTotalMachineryCost() {
        return totalMachineryCost;
    }

    public void setTotalMachineryCost(BigDecimal totalMachineryCost) {
        this.totalMachineryCost = totalMachineryCost;
    }

    public BigDecimal getTotalBusinessManagerCost() {
        return totalBusinessManagerCost;
    }

    public void setTotalBusinessManagerCost(BigDecimal totalBusinessManagerCost) {
        this.totalBusinessManagerCost = totalBusinessManagerCost;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    /**
     * Stored independently of the five total components and of comprehensiveUnitPrice times
     * engineeQuatity, so a caller changing any of them must reset this too.
     */
    public BigDecimal getComprehensiveTotalPrice() {
        return comprehensiveTotalPrice;
    }

    public void setComprehensiveTotalPrice(BigDecimal comprehensiveTotalPrice) {
        this.comprehensiveTotalPrice = comprehensiveTotalPrice;
    }

    /**
     * The current-addition amounts from here to provisionalEstimate are plain stored values. None
     * is summed into sumTotalPrice by this class.
     */
    public BigDecimal getSumTotalPrice() {
        return sumTotalPrice;
    }

    public void setSumTotalPrice(BigDecimal sumTotalPrice) {
        this.sumTotalPrice = sumTotalPrice;
    }

    public BigDecimal getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(BigDecimal socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public BigDecimal getHousing() {
        return housing;
    }

    public void setHousing(BigDecimal housing) {
        this.housing = housing;
    }

    /**
     * Three numbered slots of the same BigDecimal type. Each accessor pair reads or writes only
     * its own slot.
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

    public BigDecimal getProvisionalEstimate() {
        return provisionalEstimate;
    }

    public void setProvisionalEstimate(BigDecimal provisionalEstimate) {
        this.provisionalEstimate = provisionalEstimate;
    }

    /**
     * An Integer that is null on a fresh row. Nothing here restricts it to the three codes the
     * field comment lists, and unboxing a null throws.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    //错误信息
    private String errorMsg;

    /**
     * A String that stays null unless a caller sets it. This class never fills it itself.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * A primitive boolean, so it defaults to false rather than null, unlike the Integer and
     * BigDecimal fields.
     */
    private boolean isAdd;

    /**
     * Named isAdd and setAdd under the JavaBeans boolean convention, so bean-based tools expose
     * the property as add, not isAdd.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Kept apart from engineeQuatity. Nothing here sums children into it or checks it against the
     * node's own quantity.
     */
    public BigDecimal getSubEngineeQuatity() {
        return subEngineeQuatity;
    }

    public void setSubEngineeQuatity(BigDecimal subEngineeQuatity) {
        this.subEngineeQuatity = subEngineeQuatity;
    }
}
