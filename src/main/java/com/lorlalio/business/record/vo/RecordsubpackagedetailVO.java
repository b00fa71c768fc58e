/*
 * Holds one line of a subcontract bill of quantities, linked to a master record by mid and
 * originalId. For the same line it carries quota-side quantities, unit prices and totals alongside
 * the subcontract's own quantity, unit, tax-exclusive and tax-inclusive prices, plus change state,
 * reason and effective date. Every field is a plain value with a getter and setter, and none is
 * computed from another, so all amounts start null and stay as set. A children list of the same
 * type, with the tid and tpid strings, lets lines nest into a tree.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * @Description 分包分项工程量清单
 *
 */
public class RecordsubpackagedetailVO extends BaseVO {

    /**
     * Pinned so Java serialization uses 1 instead of an id computed from the class shape, which
     * would shift with any field change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Carries no field comment; like every other field it is stored and returned unchanged, with
     * no format check.
     */
    private String billCode;

    /**
     * 主表id
     */
    private Long mid;

    /**
     * 主表原始id
     */
    private Long originalId;

    /**
     * 树结构与sort对应
     */
    private String tid;

    /**
     * 树结构与sort对应(父)
     */
    private String tpid;

    /**
     * 序号
     */
    private String sort;

    /**
     * 章节
     */
    private String section;

    /**
     * 分项编码
     */
    private String subtitleCode;

    /**
     * 分项名称
     */
    private String subtitleName;

    /**
     * 项目特征
     */
    private String subtitleFeature;

    /**
     * 计量单位
     */
    private String measuringUnit;

    /**
     * 工程量
     */
    private BigDecimal quantities;

    /**
     * 定额人工费综合单价
     */
    private BigDecimal artificialUnitPrice;

    /**
     * 定额材料费综合单价
     */
    private BigDecimal materialsUnitPrice;

    /**
     * 定额机械费综合单价
     */
    private BigDecimal mechanicalUnitPrice;

    /**
     * 定额企业管理费综合单价
     */
    private BigDecimal enterpriseManageUnitPrice;

    /**
     * 定额利润综合单价
     */
    private BigDecimal profitsUnitPrice;

    /**
     * 定额规费综合单价
     */
    private BigDecimal feesUnitPrice;

    /**
     * 定额税金综合单价
     */
    private BigDecimal taxUnitPrice;

    /**
     * 定额综合单价
     */
    private BigDecimal comprehensiveUnitPrice;

    /**
     * 定额人工费合计
     */
    private BigDecimal artificialTotal;

    /**
     * 定额材料费合计
     */
    private BigDecimal materialsTotal;

    /**
     * 定额机械费合计
     */
    private BigDecimal mechanicalTotal;

    /**
     * 定额企业管理费合计
     */
    private BigDecimal enterpriseManageTotal;

    /**
     * 定额利润合计
     */
    private BigDecimal profitsTotal;

    /**
     * 定额规费合计
     */
    private BigDecimal feesTotal;

    /**
     * 定额税金合计
     */
    private BigDecimal taxTotal;

    /**
     * 定额合价合计
     */
    private BigDecimal comprehensiveTotal;

    /**
     * 分包预算总价
     */
    private BigDecimal subpackageBudgetTotal;

    /**
     * 分包工程量
     */
    private BigDecimal subpackageQuantities;

    /**
     * 分包计量单位
     */
    private String subpackageMeasuringUnit;

    /**
     * 分包不含税综合单价
     */
    private BigDecimal excludingTaxUnitPrice;

    /**
     * 分包含税综合单价
     */
    private BigDecimal includingTaxUnitPrice;

    /**
     * 分包不含税合价
     */
    private BigDecimal excludingTaxTotal;

    /**
     * 分包含税合价
     */
    private BigDecimal includingTaxTotal;

    /**
     * 变更状态
     */
    private String changeState;

    /**
     * 变更原因
     */
    private String changeReason;

    /**
     * 变更生效日期
     */
    private Date effectDate;

    /**
     * Defaults to an empty mutable list, so a leaf line can be looped over or appended to without
     * a null check until setChildren replaces it.
     */
    private List<RecordsubpackagedetailVO> children = new ArrayList<>();

    /**
     * Hands back the live list, not a copy; adding to the result adds to this line's children.
     */
    public List<RecordsubpackagedetailVO> getChildren() {
        return children;
    }

    /**
     * Keeps the passed reference itself: setChildren(null) makes getChildren() return null, and
     * one list given to two lines is shared by both.
     */
    public void setChildren(List<RecordsubpackagedetailVO> children) {
        this.children = children;
    }

    public String getTid() {
        return tid;
    }

    /**
     * No check ties this value to sort or to any other line's tpid; a caller building the tree
     * must keep them consistent itself.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    /**
     * Not validated against any existing tid, so a value matching no parent is stored as readily
     * as a valid one.
     */
    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getSort() {
        return this.sort;
    }

    /**
     * Held as a String, so ordering by it compares text: "10" sorts before "9" unless the caller
     * pads or parses it.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getMid() {
        return this.mid;
    }

    /**
     * Both ids are nullable Long values set independently; nothing links mid and originalId or
     * requires either to be present.
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getOriginalId() {
        return this.originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getSection() {
        return this.section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubtitleCode() {
        return this.subtitleCode;
    }

    public void setSubtitleCode(String subtitleCode) {
        this.subtitleCode = subtitleCode;
    }

    public String getSubtitleName() {
        return this.subtitleName;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public String getSubtitleFeature() {
        return this.subtitleFeature;
    }

    public void setSubtitleFeature(String subtitleFeature) {
        this.subtitleFeature = subtitleFeature;
    }

    public String getMeasuringUnit() {
        return this.measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    public BigDecimal getQuantities() {
        return this.quantities;
    }

    /**
     * Stored only; setting quantities does not update any total. With quantities 10 and
     * artificialUnitPrice 5, artificialTotal stays null, not 50, until its own setter is called.
     */
    public void setQuantities(BigDecimal quantities) {
        this.quantities = quantities;
    }

    public BigDecimal getArtificialUnitPrice() {
        return this.artificialUnitPrice;
    }

    public void setArtificialUnitPrice(BigDecimal artificialUnitPrice) {
        this.artificialUnitPrice = artificialUnitPrice;
    }

    public BigDecimal getMaterialsUnitPrice() {
        return this.materialsUnitPrice;
    }

    public void setMaterialsUnitPrice(BigDecimal materialsUnitPrice) {
        this.materialsUnitPrice = materialsUnitPrice;
    }

    public BigDecimal getMechanicalUnitPrice() {
        return this.mechanicalUnitPrice;
    }

    public void setMechanicalUnitPrice(BigDecimal mechanicalUnitPrice) {
        this.mechanicalUnitPrice = mechanicalUnitPrice;
    }

    public BigDecimal getEnterpriseManageUnitPrice() {
        return this.enterpriseManageUnitPrice;
    }

    public void setEnterpriseManageUnitPrice(BigDecimal enterpriseManageUnitPrice) {
        this.enterpriseManageUnitPrice = enterpriseManageUnitPrice;
    }

    public BigDecimal getProfitsUnitPrice() {
        return this.profitsUnitPrice;
    }

    public void setProfitsUnitPrice(BigDecimal profitsUnitPrice) {
        this.profitsUnitPrice = profitsUnitPrice;
    }

    public BigDecimal getFeesUnitPrice() {
        return this.feesUnitPrice;
    }

    public void setFeesUnitPrice(BigDecimal feesUnitPrice) {
        this.feesUnitPrice = feesUnitPrice;
    }

    public BigDecimal getTaxUnitPrice() {
        return this.taxUnitPrice;
    }

    public void setTaxUnitPrice(BigDecimal taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public BigDecimal getComprehensiveUnitPrice() {
        return this.comprehensiveUnitPrice;
    }

    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    /**
     * Each quota total, from artificialTotal through comprehensiveTotal, is an independent field
     * and is never recomputed from the matching unit price and quantities.
     */
    public BigDecimal getArtificialTotal() {
        return this.artificialTotal;
    }

    public void setArtificialTotal(BigDecimal artificialTotal) {
        this.artificialTotal = artificialTotal;
    }

    public BigDecimal getMaterialsTotal() {
        return this.materialsTotal;
    }

    public void setMaterialsTotal(BigDecimal materialsTotal) {
        this.materialsTotal = materialsTotal;
    }

    public BigDecimal getMechanicalTotal() {
        return this.mechanicalTotal;
    }

    public void setMechanicalTotal(BigDecimal mechanicalTotal) {
        this.mechanicalTotal = mechanicalTotal;
    }

    public BigDecimal getEnterpriseManageTotal() {
        return this.enterpriseManageTotal;
    }

    public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
        this.enterpriseManageTotal = enterpriseManageTotal;
    }

    public BigDecimal getProfitsTotal() {
        return this.profitsTotal;
    }

    public void setProfitsTotal(BigDecimal profitsTotal) {
        this.profitsTotal = profitsTotal;
    }

    public BigDecimal getFeesTotal() {
        return this.feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return this.taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * Not the sum of the other quota totals here; it holds whatever value was last set.
     */
    public BigDecimal getComprehensiveTotal() {
        return this.comprehensiveTotal;
    }

    public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
        this.comprehensiveTotal = comprehensiveTotal;
    }

    /**
     * Set separately from the subcontract quantity, prices and totals below, so it can differ from
     * any of them.
     */
    public BigDecimal getSubpackageBudgetTotal() {
        return this.subpackageBudgetTotal;
    }

    public void setSubpackageBudgetTotal(BigDecimal subpackageBudgetTotal) {
        this.subpackageBudgetTotal = subpackageBudgetTotal;
    }

    public BigDecimal getSubpackageQuantities() {
        return this.subpackageQuantities;
    }

    /**
     * Separate from quantities, and subpackageMeasuringUnit is separate from measuringUnit; no
     * unit conversion between the quota and subcontract figures happens here.
     */
    public void setSubpackageQuantities(BigDecimal subpackageQuantities) {
        this.subpackageQuantities = subpackageQuantities;
    }

    public String getSubpackageMeasuringUnit() {
        return this.subpackageMeasuringUnit;
    }

    public void setSubpackageMeasuringUnit(String subpackageMeasuringUnit) {
        this.subpackageMeasuringUnit = subpackageMeasuringUnit;
    }

    public BigDecimal getExcludingTaxUnitPrice() {
        return this.excludingTaxUnitPrice;
    }

    /**
     * No tax rate is applied anywhere in this class, so the tax-exclusive and tax-inclusive prices
     * are each set on their own and need not differ.
     */
    public void setExcludingTaxUnitPrice(BigDecimal excludingTaxUnitPrice) {
        this.excludingTaxUnitPrice = excludingTaxUnitPrice;
    }

    public BigDecimal getIncludingTaxUnitPrice() {
        return this.includingTaxUnitPrice;
    }

    public void setIncludingTaxUnitPrice(BigDecimal includingTaxUnitPrice) {
        this.includingTaxUnitPrice = includingTaxUnitPrice;
    }

    /**
     * Not derived from excludingTaxUnitPrice and subpackageQuantities; it returns whatever was
     * set, or null.
     */
    public BigDecimal getExcludingTaxTotal() {
        return this.excludingTaxTotal;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    public BigDecimal getIncludingTaxTotal() {
        return this.includingTaxTotal;
    }

    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }

    public String getChangeState() {
        return this.changeState;
    }

    /**
     * Any String is accepted; no set of allowed states is enforced here.
     */
    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getChangeReason() {
        return this.changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the same mutable Date object that was stored, so a caller changing it with setTime
     * also changes this line's date.
     */
    public Date getEffectDate() {
        return this.effectDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here too.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

}
