/*
 * Maps one row of table ejc_budgetmanage_subpackagedetail through MyBatis-Plus. @TableName names
 * the table, and every instance field's @TableField names its column. Each row holds an item's
 * identity (sort, section, subtitle code, name, feature, unit), a quantity, a set of component
 * unit prices with their matching totals, and a second group of subpackage quantities, unit and
 * prices with and without tax. The class derives none of these from the others. Every getter
 * returns the stored value and every setter overwrites one field, so totals and unit prices stay
 * consistent only if the caller sets them together.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 分包明细
 */
@TableName("ejc_budgetmanage_subpackagedetail")
public class SubpackagedetailEntity extends BaseEntity {

    /**
     * Java serialization reads this only when the class is serializable. Holding it constant keeps
     * earlier serialized instances readable after fields change, while altering it makes them fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 **/
    @TableField(value = "bill_code")
    private String billCode;
    /** mid **/
    @TableField(value = "mid")
    private Long mid;
    /** tid **/
    @TableField(value = "tid")
    private String tid;
    /** tpid **/
    @TableField(value = "tpid")
    private String tpid;
    /** 序号 **/
    @TableField(value = "sort")
    private String sort;
    /** 部位 **/
    @TableField(value = "section")
    private String section;
    /** 清单号 **/
    @TableField(value = "subtitle_code")
    private String subtitleCode;
    /** 分部分项名称 **/
    @TableField(value = "subtitle_name")
    private String subtitleName;
    /** 项目特征 **/
    @TableField(value = "subtitle_feature")
    private String subtitleFeature;
    /** 定额单位 **/
    @TableField(value = "measuring_unit")
    private String measuringUnit;
    /** 工程量 **/
    @TableField(value = "quantities")
    private BigDecimal quantities;
    /** 人工预算单价 **/
    @TableField(value = "artificial_unit_price")
    private BigDecimal artificialUnitPrice;
    /** 材料预算单价 **/
    @TableField(value = "materials_unit_price")
    private BigDecimal materialsUnitPrice;
    /** 机械预算单价 **/
    @TableField(value = "mechanical_unit_price")
    private BigDecimal mechanicalUnitPrice;
    /** 企业管理预算单价 **/
    @TableField(value = "enterprise_manage_unit_price")
    private BigDecimal enterpriseManageUnitPrice;
    /** 利润预算单价 **/
    @TableField(value = "profits_unit_price")
    private BigDecimal profitsUnitPrice;
    /** 规费预算单价 **/
    @TableField(value = "fees_unit_price")
    private BigDecimal feesUnitPrice;
    /** 增值税预算单价 **/
    @TableField(value = "tax_unit_price")
    private BigDecimal taxUnitPrice;
    /** 综合预算单价 **/
    @TableField(value = "comprehensive_unit_price")
    private BigDecimal comprehensiveUnitPrice;
    /** 人工合价合计 **/
    @TableField(value = "artificial_total")
    private BigDecimal artificialTotal;
    /** 材料合价合计 **/
    @TableField(value = "materials_total")
    private BigDecimal materialsTotal;
    /** 机械合价合计 **/
    @TableField(value = "mechanical_total")
    private BigDecimal mechanicalTotal;
    /** 企业管理合价合计 **/
    @TableField(value = "enterprise_manage_total")
    private BigDecimal enterpriseManageTotal;
    /** 利润合价合计 **/
    @TableField(value = "profits_total")
    private BigDecimal profitsTotal;
    /** 规费合价合计 **/
    @TableField(value = "fees_total")
    private BigDecimal feesTotal;
    /** 增值税合价合计 **/
    @TableField(value = "tax_total")
    private BigDecimal taxTotal;
    /** 综合合价合计 **/
    @TableField(value = "comprehensive_total")
    private BigDecimal comprehensiveTotal;
    @TableField(value = "consdrawbudget_id")
    private Long consdrawbudgetId;

    /**
     * Returns null until set, since the Long wrapper has no initializer. Check before unboxing to
     * long.
     */
    public Long getConsdrawbudgetId() {
        return consdrawbudgetId;
    }

    /**
     * Accepts null and stores the id as given. It does not check that a matching record exists.
     */
    public void setConsdrawbudgetId(Long consdrawbudgetId) {
        this.consdrawbudgetId = consdrawbudgetId;
    }

    /** 分包合价合计 **/
    @TableField(value = "subpackage_budget_total")
    private BigDecimal subpackageBudgetTotal;
    /** 分包工程量 **/
    @TableField(value = "subpackage_quantities")
    private BigDecimal subpackageQuantities;
    /** 分包定额单位 **/
    @TableField(value = "subpackage_measuring_unit")
    private String subpackageMeasuringUnit;
    /** 分包不含税单价 **/
    @TableField(value = "excluding_tax_unit_price")
    private BigDecimal excludingTaxUnitPrice;
    /** 分包含税单价 **/
    @TableField(value = "including_tax_unit_price")
    private BigDecimal includingTaxUnitPrice;
    /** 分包不含税合价 **/
    @TableField(value = "excluding_tax_total")
    private BigDecimal excludingTaxTotal;
    /** 分包含税合价 **/
    @TableField(value = "including_tax_total")
    private BigDecimal includingTaxTotal;

    /**
     * tid and tpid are Strings while mid is a Long. They map to different columns and cannot be
     * compared or substituted for one another without conversion.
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

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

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
     * May return null, because no default is assigned. Arithmetic on it, such as multiply, throws
     * NullPointerException unless the caller substitutes a value first.
     */
    public BigDecimal getQuantities() {
        return quantities;
    }

    /**
     * Only replaces the quantity; none of the totals is recomputed. For example, raising
     * quantities from 10 to 12 leaves artificialTotal at whatever was last set, such as 30 for an
     * artificial unit price of 3, until setArtificialTotal is called with 36.
     */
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

    /**
     * Stored independently of the artificial, materials, mechanical, enterprise-manage, profits,
     * fees and tax unit prices. It is not the sum of those seven fields unless the caller made it
     * so.
     */
    public BigDecimal getComprehensiveUnitPrice() {
        return comprehensiveUnitPrice;
    }

    public void setComprehensiveUnitPrice(BigDecimal comprehensiveUnitPrice) {
        this.comprehensiveUnitPrice = comprehensiveUnitPrice;
    }

    /**
     * Returns the stored total as is. For equality checks use compareTo, because BigDecimal.equals
     * treats 30 and 30.00 as different (scale 0 against scale 2).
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

    /**
     * Kept separately from the seven component totals. Setting any component total leaves this
     * value unchanged.
     */
    public BigDecimal getComprehensiveTotal() {
        return comprehensiveTotal;
    }

    public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
        this.comprehensiveTotal = comprehensiveTotal;
    }

    /**
     * Independent of comprehensiveTotal and of the excluding- and including-tax subpackage totals.
     * The class links none of them.
     */
    public BigDecimal getSubpackageBudgetTotal() {
        return subpackageBudgetTotal;
    }

    public void setSubpackageBudgetTotal(BigDecimal subpackageBudgetTotal) {
        this.subpackageBudgetTotal = subpackageBudgetTotal;
    }

    /**
     * A separate column from quantities, paired with its own String unit in
     * subpackageMeasuringUnit. The two quantities may be in different units, and nothing here
     * converts between them.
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
     * No tax is applied between this and includingTaxUnitPrice. For example, setting 100 here
     * leaves the including-tax unit price at whatever was last set.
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

    /**
     * Not computed from excludingTaxUnitPrice and subpackageQuantities. With 100 per unit and 5
     * units it holds 500 only if the caller sets 500.
     */
    public BigDecimal getExcludingTaxTotal() {
        return excludingTaxTotal;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    public BigDecimal getIncludingTaxTotal() {
        return includingTaxTotal;
    }

    /**
     * Stores the value unchanged and accepts null. It is the last of the subpackage money fields,
     * none of which is updated from the others.
     */
    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }
}
