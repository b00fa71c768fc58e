/*
 * Holds one row of detail data as a mutable bean whose fields are only read and written through
 * matching getters and setters, with no validation, rounding or arithmetic between them. Rows nest
 * through the children list, so one instance can be the root of a tree of rows of this same type.
 * Every price, quantity and total is a BigDecimal that starts as null. errorMsg is a text slot a
 * caller can fill to report a problem with the row.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 变更分包预算明细子表VO
 */
public class ChangesubpackagedetailVO extends BaseVO {
    /**
     * Fixed serialization version. If instances travel through Java serialization, changing this
     * value makes previously serialized rows fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Sort key held as a String, so any ordering done on it as text places "10" before "9". Pad or
     * parse it when numeric order matters.
     */
    private String sort;
    private String billCode;
    /**
     * mid
     */
    private Long mid;


    /**
     * Long id stored as given; this class never checks it against mid or any other id.
     */
    private Long originalId;

    /**
     * tid and tpid are Strings, unlike the Long ids mid and originalId, so comparing them with
     * those ids needs an explicit conversion.
     */
    private String tid;

    private String tpid;

    private String section;
    private String subtitleCode;
    private String subtitleName;
    private String subtitleFeature;
    private String measuringUnit;
    /**
     * Quantities and all prices are BigDecimal, so compare them with compareTo rather than equals.
     * equals treats 2.0 and 2.00 as different because their scales differ.
     */
    private BigDecimal quantities;
    /**
     * Component unit prices are independent fields: setting one changes no other price, no
     * comprehensive price and no total.
     */
    private BigDecimal artificialUnitPrice;
    private BigDecimal materialsUnitPrice;
    private BigDecimal mechanicalUnitPrice;
    private BigDecimal enterpriseManageUnitPrice;
    private BigDecimal profitsUnitPrice;
    private BigDecimal feesUnitPrice;
    private BigDecimal taxUnitPrice;
    /**
     * 综合价
     */
    private BigDecimal comprehensiveUnitPrice;
    /**
     * Totals are stored as set and are never derived here from quantities times unit prices. All
     * of them start as null, so a caller summing them must handle null first. For example, with
     * artificialTotal 100 and materialsTotal unset, calling add on materialsTotal throws
     * NullPointerException, while treating null as zero gives 100.
     */
    private BigDecimal artificialTotal;
    private BigDecimal materialsTotal;
    private BigDecimal mechanicalTotal;
    private BigDecimal enterpriseManageTotal;
    private BigDecimal profitsTotal;
    private BigDecimal feesTotal;
    /**
     * 项目税收金额
     */
    private BigDecimal taxTotal;
    private BigDecimal comprehensiveTotal;
    /**
     * The subpackage budget, quantity and unit form a second quantity-and-unit pair beside
     * quantities and measuringUnit. Nothing here converts between the two units or keeps them in
     * step.
     */
    private BigDecimal subpackageBudgetTotal;
    private BigDecimal subpackageQuantities;
    private String subpackageMeasuringUnit;
    /**
     * Tax-exclusive and tax-inclusive prices and totals are separate values. No setter recomputes
     * one from the other or from taxUnitPrice and taxTotal.
     */
    private BigDecimal excludingTaxUnitPrice;
    private BigDecimal includingTaxUnitPrice;
    private BigDecimal excludingTaxTotal;
    private BigDecimal includingTaxTotal;
    /**
     * changeReason and effectDate are free values with no check between them; effectDate stays
     * null until set.
     */
    private String changeReason;
    private Date effectDate;

    /**
     * Starts as an empty list rather than null, so a new row can take children right away without
     * a null check.
     */
    private List<ChangesubpackagedetailVO> children = new ArrayList<>();

    /**
     * Message text only; setting it alters no other field and none of the row's children.
     */
    private String errorMsg;


    private String innercode;

    /**
     * Long id kept separate from the other ids; nothing in this class fills or checks it.
     */
    private Long consdrawbudgetId;


    public Long getConsdrawbudgetId() {
        return consdrawbudgetId;
    }

    public void setConsdrawbudgetId(Long consdrawbudgetId) {
        this.consdrawbudgetId = consdrawbudgetId;
    }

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

    /**
     * Returns the list object itself, not a copy, so adding or removing through it changes this
     * row's children.
     */
    public List<ChangesubpackagedetailVO> getChildren() {
        return children;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show up here.
     * Passing null replaces the empty default, and getChildren then returns null.
     */
    public void setChildren(List<ChangesubpackagedetailVO> children) {
        this.children = children;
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

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillCode() {
        return billCode;
    }
    /**
     * 设置：mid
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }
    /**
     * 获取：mid
     */
    public Long getMid() {
        return mid;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    public void setSubtitleCode(String subtitleCode) {
        this.subtitleCode = subtitleCode;
    }

    public String getSubtitleCode() {
        return subtitleCode;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleFeature(String subtitleFeature) {
        this.subtitleFeature = subtitleFeature;
    }

    public String getSubtitleFeature() {
        return subtitleFeature;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setQuantities(BigDecimal quantities) {
        this.quantities = quantities;
    }

    public BigDecimal getQuantities() {
        return quantities;
    }

    public void setArtificialUnitPrice(BigDecimal artificialUnitPrice) {
        this.artificialUnitPrice = artificialUnitPrice;
    }

    public BigDecimal getArtificialUnitPrice() {
        return artificialUnitPrice;
    }

    public void setMaterialsUnitPrice(BigDecimal materialsUnitPrice) {
        this.materialsUnitPrice = materialsUnitPrice;
    }

    public BigDecimal getMaterialsUnitPrice() {
        return materialsUnitPrice;
    }

    public void setMechanicalUnitPrice(BigDecimal mechanicalUnitPrice) {
        this.mechanicalUnitPrice = mechanicalUnitPrice;
    }

    public BigDecimal getMechanicalUnitPrice() {
        return mechanicalUnitPrice;
    }

    public void setEnterpriseManageUnitPrice(BigDecimal enterpriseManageUnitPrice) {
        this.enterpriseManageUnitPrice = enterpriseManageUnitPrice;
    }

    public BigDecimal getEnterpriseManageUnitPrice() {
        return enterpriseManageUnitPrice;
    }

    public void setProfitsUnitPrice(BigDecimal profitsUnitPrice) {
        this.profitsUnitPrice = profitsUnitPrice;
    }

    public BigDecimal getProfitsUnitPrice() {
        return profitsUnitPrice;
    }

    public void setFeesUnitPrice(BigDecimal feesUnitPrice) {
        this.feesUnitPrice = feesUnitPrice;
    }

    public BigDecimal getFeesUnitPrice() {
        return feesUnitPrice;
    }

    public void setTaxUnitPrice(BigDecimal taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public BigDecimal getTaxUnitPrice() {
        return taxUnitPrice;
    }
    /**
     * 设置：综合价
     */
    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }
    /**
     * 获取：综合价
     */
    public BigDecimal getComprehensiveUnitPrice() {
        return comprehensiveUnitPrice;
    }

    public void setArtificialTotal(BigDecimal artificialTotal) {
        this.artificialTotal = artificialTotal;
    }

    public BigDecimal getArtificialTotal() {
        return artificialTotal;
    }

    public void setMaterialsTotal(BigDecimal materialsTotal) {
        this.materialsTotal = materialsTotal;
    }

    public BigDecimal getMaterialsTotal() {
        return materialsTotal;
    }

    public void setMechanicalTotal(BigDecimal mechanicalTotal) {
        this.mechanicalTotal = mechanicalTotal;
    }

    public BigDecimal getMechanicalTotal() {
        return mechanicalTotal;
    }

    public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
        this.enterpriseManageTotal = enterpriseManageTotal;
    }

    public BigDecimal getEnterpriseManageTotal() {
        return enterpriseManageTotal;
    }

    public void setProfitsTotal(BigDecimal profitsTotal) {
        this.profitsTotal = profitsTotal;
    }

    public BigDecimal getProfitsTotal() {
        return profitsTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }
    /**
     * 设置：项目税收金额
     */
    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }
    /**
     * 获取：项目税收金额
     */
    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
        this.comprehensiveTotal = comprehensiveTotal;
    }

    public BigDecimal getComprehensiveTotal() {
        return comprehensiveTotal;
    }

    public void setSubpackageBudgetTotal(BigDecimal subpackageBudgetTotal) {
        this.subpackageBudgetTotal = subpackageBudgetTotal;
    }

    public BigDecimal getSubpackageBudgetTotal() {
        return subpackageBudgetTotal;
    }

    public void setSubpackageQuantities(BigDecimal subpackageQuantities) {
        this.subpackageQuantities = subpackageQuantities;
    }

    public BigDecimal getSubpackageQuantities() {
        return subpackageQuantities;
    }

    public void setSubpackageMeasuringUnit(String subpackageMeasuringUnit) {
        this.subpackageMeasuringUnit = subpackageMeasuringUnit;
    }

    public String getSubpackageMeasuringUnit() {
        return subpackageMeasuringUnit;
    }

    public void setExcludingTaxUnitPrice(BigDecimal excludingTaxUnitPrice) {
        this.excludingTaxUnitPrice = excludingTaxUnitPrice;
    }

    public BigDecimal getExcludingTaxUnitPrice() {
        return excludingTaxUnitPrice;
    }

    public void setIncludingTaxUnitPrice(BigDecimal includingTaxUnitPrice) {
        this.includingTaxUnitPrice = includingTaxUnitPrice;
    }

    public BigDecimal getIncludingTaxUnitPrice() {
        return includingTaxUnitPrice;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    public BigDecimal getExcludingTaxTotal() {
        return excludingTaxTotal;
    }

    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }

    public BigDecimal getIncludingTaxTotal() {
        return includingTaxTotal;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's Date object, so mutating that object afterwards also changes this row's
     * effect date.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }
}
