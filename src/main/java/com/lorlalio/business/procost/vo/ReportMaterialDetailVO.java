/*
 * Carries one row of the material-analysis cost ledger: the category and material identity, the
 * unit, and three groups of figures for quantity, average material and amount against income,
 * target and actual, plus two profit-and-loss rates. It only holds values. Each field is set
 * through its setter by whoever builds the row and read back unchanged, with no computation,
 * validation or rounding inside the class.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 物资分析，分析页面，成本明细账
 */
public class ReportMaterialDetailVO extends BaseVO {

    /**
     * A fixed serial version keeps serialized rows readable across compatible changes, because
     * Java then skips computing one from the field set.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private Long reportId;

    /**
     * 物资类别id
     */
    private Long materialCategoryId;

     /**
     * 物资类别名称
     */
    private String materialCategoryName;

    /**
     * 物资id
     */
    private Long materialId;

    /**
     * 物资名称
     */
    private String materialName;

    /**
     * 物资编码
     */
    private String materialCode;

    /**
     * 规格型号
     */
    private String spec;

    /**
     * 计量单位
     */
    private String unitName;

    /**
     * 工程量-收入
     */
    private BigDecimal gclSrMny;

    /**
     * 工程量-目标
     */
    private BigDecimal gclMbMny;

    /**
     * 工程量-实际
     */
    private BigDecimal gclSjMny;

    /**
     * 均材-收入
     */
    private BigDecimal jcSrsjMny;

    /**
     * 均材-目标
     */
    private BigDecimal jcMbsjMny;

    /**
     * 金额-收入
     */
    private BigDecimal jeSrMny;

    /**
     * 金额-目标
     */
    private BigDecimal jeMbMny;

    /**
     * 金额-实际
     */
    private BigDecimal jeSjMny;

    /**
     * 盈亏率-收入/实际
     */
    private BigDecimal yklSrsjRate;

    /**
     * 盈亏率-目标/实际
     */
    private BigDecimal yklMbsjRate;

    /**
     * The id is a plain Long and may be null until set; nothing here ties it to materialId or
     * materialCategoryId.
     */
    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(Long materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * The quantity figures start as null, not zero, so code that sums them must handle a missing
     * value itself.
     */
    public BigDecimal getGclSrMny() {
        return gclSrMny;
    }

    public void setGclSrMny(BigDecimal gclSrMny) {
        this.gclSrMny = gclSrMny;
    }

    public BigDecimal getGclMbMny() {
        return gclMbMny;
    }

    public void setGclMbMny(BigDecimal gclMbMny) {
        this.gclMbMny = gclMbMny;
    }

    public BigDecimal getGclSjMny() {
        return gclSjMny;
    }

    public void setGclSjMny(BigDecimal gclSjMny) {
        this.gclSjMny = gclSjMny;
    }

    /**
     * The two average-material figures have no actual counterpart, unlike the quantity and amount
     * groups.
     */
    public BigDecimal getJcSrsjMny() {
        return jcSrsjMny;
    }

    public void setJcSrsjMny(BigDecimal jcSrsjMny) {
        this.jcSrsjMny = jcSrsjMny;
    }

    public BigDecimal getJcMbsjMny() {
        return jcMbsjMny;
    }

    public void setJcMbsjMny(BigDecimal jcMbsjMny) {
        this.jcMbsjMny = jcMbsjMny;
    }

    public BigDecimal getJeSrMny() {
        return jeSrMny;
    }

    /**
     * BigDecimal is immutable, so storing the caller's reference means later arithmetic elsewhere
     * cannot change the value held here.
     */
    public void setJeSrMny(BigDecimal jeSrMny) {
        this.jeSrMny = jeSrMny;
    }

    public BigDecimal getJeMbMny() {
        return jeMbMny;
    }

    public void setJeMbMny(BigDecimal jeMbMny) {
        this.jeMbMny = jeMbMny;
    }

    public BigDecimal getJeSjMny() {
        return jeSjMny;
    }

    public void setJeSjMny(BigDecimal jeSjMny) {
        this.jeSjMny = jeSjMny;
    }

    /**
     * Rates are stored exactly as passed, in whatever scale the producer chose. No division by the
     * actual amount happens here, so a zero actual amount is for the producer to handle.
     */
    public BigDecimal getYklSrsjRate() {
        return yklSrsjRate;
    }

    public void setYklSrsjRate(BigDecimal yklSrsjRate) {
        this.yklSrsjRate = yklSrsjRate;
    }

    public BigDecimal getYklMbsjRate() {
        return yklMbsjRate;
    }

    /**
     * Like every setter here, this accepts null and keeps the row's other figures untouched.
     */
    public void setYklMbsjRate(BigDecimal yklMbsjRate) {
        this.yklMbsjRate = yklMbsjRate;
    }
}
