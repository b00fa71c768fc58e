/*
 * Holds one row of a subcontract breakdown as a mutable bean. Each row carries per-item
 * quantities, unit prices and totals, the subcontract's own quantity and unit, and taxed and
 * untaxed prices, along with ids that tie it to a main record, a project and a budget. Rows can
 * nest through the children list, and each row also has an errorMsg string and an idList. No
 * method computes or checks anything: every value, each total included, is kept exactly as set, so
 * callers must keep prices, quantities and totals consistent.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits whatever BaseVO defines; the members added here are private fields with plain
 * accessors.
 */
public class SubpackagedetailVO extends BaseVO {

    /**
     * A fixed serialization version means Java serialization does not derive one from the class
     * shape, so adding a field does not by itself make older serialized rows unreadable.
     */
    private static final long serialVersionUID = 1L;

    //序号
    private String sort;
    //项目编码
    private String billCode;
    //主表主键
    private Long mid;
    /**
     * The section string has no label and no check on its values; SubpackagetotalVO has a field
     * with the same name and type.
     */
    private String section;
    //考核科目编码
    private String subtitleCode;
    //考核科目名称
    private String subtitleName;
    //科目特征
    private String subtitleFeature;
    //计量单位
    private String measuringUnit;
    //工程量
    private BigDecimal quantities;
    //人工单价
    private BigDecimal artificialUnitPrice;
    //材料单价
    private BigDecimal materialsUnitPrice;
    //机械单价
    private BigDecimal mechanicalUnitPrice;
    //企业管理费单价
    private BigDecimal enterpriseManageUnitPrice;
    //利润单价
    private BigDecimal profitsUnitPrice;
    //规费单价
    private BigDecimal feesUnitPrice;
    //税金单价
    private BigDecimal taxUnitPrice;
    //综合单价
    private BigDecimal comprehensiveUnitPrice;
    //人工费合价
    private BigDecimal artificialTotal;
    //材料费合价
    private BigDecimal materialsTotal;
    //机械费合价
    private BigDecimal mechanicalTotal;
    //企业管理费合价
    private BigDecimal enterpriseManageTotal;
    //利润合价
    private BigDecimal profitsTotal;
    //规费合价
    private BigDecimal feesTotal;
    //税金合价
    private BigDecimal taxTotal;
    //综合合价
    private BigDecimal comprehensiveTotal;
    /**
     * The subpackageBudgetTotal value is set independently of the comprehensive and tax totals
     * above; nothing here derives it from them.
     */
    private BigDecimal subpackageBudgetTotal;
    //分包合同工程量
    private BigDecimal subpackageQuantities;
    //单位
    private String subpackageMeasuringUnit;
    //不含税单价
    private BigDecimal excludingTaxUnitPrice;
    //含税单价
    private BigDecimal includingTaxUnitPrice;
    //不含税总价
    private BigDecimal excludingTaxTotal;
    //含税总价
    private BigDecimal includingTaxTotal;

    /**
     * Starts as an empty ArrayList, so a new row can take children through getChildren().add
     * without a null check; the setter can still replace it with null.
     */
    private List<SubpackagedetailVO> children = new ArrayList<>();

    /**
     * Null until set. It is named errorMsg here but errorMessage in
     * SubpackagematerialanalysisdetailVO, so a by-name property copy between the two does not
     * match them.
     */
    private String errorMsg;

    /**
     * Stored as given; nothing in this class relates innercode to sort, tid or tpid.
     */
    private String innercode;

    /**
     * Returns the live list, not a copy, so adding to or clearing the returned list changes this
     * row's children directly.
     */
    public List<SubpackagedetailVO> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here;
     * passing null makes getChildren return null.
     */
    public void setChildren(List<SubpackagedetailVO> children) {
        this.children = children;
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
     * The sort value is kept as a String, so comparing two values as text puts "10" before "9".
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Has no initializer, unlike children, so getIdList returns null until setIdList is called.
     */
    private List<String> idList;

    /**
     * The tid and tpid fields are plain strings stored as given; the children list is neither
     * built from them nor checked against them.
     */
    private String tid;

    private String tpid;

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

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * A Long wrapper, so null means unset; unboxing a null mid into a long throws
     * NullPointerException.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubtitleCode() {
        return subtitleCode;
    }

    public void setSubtitleCode(String subtitleCode) {
        this.subtitleCode = subtitleCode;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public String getSubtitleFeature() {
        return subtitleFeature;
    }

    public void setSubtitleFeature(String subtitleFeature) {
        this.subtitleFeature = subtitleFeature;
    }

    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    /**
     * Stored with whatever scale the caller used. BigDecimal.equals treats 1.0 and 1.00 as
     * different, so use compareTo to test these values for numeric equality.
     */
    public BigDecimal getQuantities() {
        return quantities;
    }

    public void setQuantities(BigDecimal quantities) {
        this.quantities = quantities;
    }

    public BigDecimal getArtificialUnitPrice() {
        return artificialUnitPrice;
    }

    public void setArtificialUnitPrice(BigDecimal artificialUnitPrice) {
        this.artificialUnitPrice = artificialUnitPrice;
    }

    public BigDecimal getMaterialsUnitPrice() {
        return materialsUnitPrice;
    }

    public void setMaterialsUnitPrice(BigDecimal materialsUnitPrice) {
        this.materialsUnitPrice = materialsUnitPrice;
    }

    public BigDecimal getMechanicalUnitPrice() {
        return mechanicalUnitPrice;
    }

    public void setMechanicalUnitPrice(BigDecimal mechanicalUnitPrice) {
        this.mechanicalUnitPrice = mechanicalUnitPrice;
    }

    public BigDecimal getEnterpriseManageUnitPrice() {
        return enterpriseManageUnitPrice;
    }

    public void setEnterpriseManageUnitPrice(BigDecimal enterpriseManageUnitPrice) {
        this.enterpriseManageUnitPrice = enterpriseManageUnitPrice;
    }

    public BigDecimal getProfitsUnitPrice() {
        return profitsUnitPrice;
    }

    public void setProfitsUnitPrice(BigDecimal profitsUnitPrice) {
        this.profitsUnitPrice = profitsUnitPrice;
    }

    public BigDecimal getFeesUnitPrice() {
        return feesUnitPrice;
    }

    public void setFeesUnitPrice(BigDecimal feesUnitPrice) {
        this.feesUnitPrice = feesUnitPrice;
    }

    public BigDecimal getTaxUnitPrice() {
        return taxUnitPrice;
    }

    public void setTaxUnitPrice(BigDecimal taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public BigDecimal getComprehensiveUnitPrice() {
        return comprehensiveUnitPrice;
    }

    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    /**
     * Nothing here computes totals from quantities and unit prices. A row with quantities 2 and
     * artificialUnitPrice 3 keeps whatever artificialTotal was set, null included, and the other
     * cost totals behave the same way.
     */
    public BigDecimal getArtificialTotal() {
        return artificialTotal;
    }

    public void setArtificialTotal(BigDecimal artificialTotal) {
        this.artificialTotal = artificialTotal;
    }

    public BigDecimal getMaterialsTotal() {
        return materialsTotal;
    }

    public void setMaterialsTotal(BigDecimal materialsTotal) {
        this.materialsTotal = materialsTotal;
    }

    public BigDecimal getMechanicalTotal() {
        return mechanicalTotal;
    }

    public void setMechanicalTotal(BigDecimal mechanicalTotal) {
        this.mechanicalTotal = mechanicalTotal;
    }

    public BigDecimal getEnterpriseManageTotal() {
        return enterpriseManageTotal;
    }

    public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
        this.enterpriseManageTotal = enterpriseManageTotal;
    }

    public BigDecimal getProfitsTotal() {
        return profitsTotal;
    }

    public void setProfitsTotal(BigDecimal profitsTotal) {
        this.profitsTotal = profitsTotal;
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

    public BigDecimal getComprehensiveTotal() {
        return comprehensiveTotal;
    }

    public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
        this.comprehensiveTotal = comprehensiveTotal;
    }

    public BigDecimal getSubpackageBudgetTotal() {
        return subpackageBudgetTotal;
    }

    public void setSubpackageBudgetTotal(BigDecimal subpackageBudgetTotal) {
        this.subpackageBudgetTotal = subpackageBudgetTotal;
    }

    /**
     * Kept apart from quantities, just as subpackageMeasuringUnit is kept apart from
     * measuringUnit; nothing converts between the two units or quantities.
     */
    public BigDecimal getSubpackageQuantities() {
        return subpackageQuantities;
    }

    public void setSubpackageQuantities(BigDecimal subpackageQuantities) {
        this.subpackageQuantities = subpackageQuantities;
    }

    public String getSubpackageMeasuringUnit() {
        return subpackageMeasuringUnit;
    }

    public void setSubpackageMeasuringUnit(String subpackageMeasuringUnit) {
        this.subpackageMeasuringUnit = subpackageMeasuringUnit;
    }

    /**
     * The excluding-tax and including-tax prices are separate fields and no tax rate is applied
     * here, so changing one leaves the other as it was.
     */
    public BigDecimal getExcludingTaxUnitPrice() {
        return excludingTaxUnitPrice;
    }

    public void setExcludingTaxUnitPrice(BigDecimal excludingTaxUnitPrice) {
        this.excludingTaxUnitPrice = excludingTaxUnitPrice;
    }

    public BigDecimal getIncludingTaxUnitPrice() {
        return includingTaxUnitPrice;
    }

    public void setIncludingTaxUnitPrice(BigDecimal includingTaxUnitPrice) {
        this.includingTaxUnitPrice = includingTaxUnitPrice;
    }

    public BigDecimal getExcludingTaxTotal() {
        return excludingTaxTotal;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    public BigDecimal getIncludingTaxTotal() {
        return includingTaxTotal;
    }

    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }

    /**
     * Returns the stored list itself, or null if setIdList was never called.
     */
    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }


    /**
     * Unlike in SubpackagetotalVO, the projectId accessors here carry no refer annotations.
     */
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * A Long id that stays null until set; no link to mid or projectId is checked here.
     */
    private Long consdrawbudgetId;

    public Long getConsdrawbudgetId() {
        return consdrawbudgetId;
    }

    public void setConsdrawbudgetId(Long consdrawbudgetId) {
        this.consdrawbudgetId = consdrawbudgetId;
    }
}
