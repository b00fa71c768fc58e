/*
 * Maps one row of table ejc_material_sub_fee_apply_detail through MyBatis-Plus: @TableName binds
 * the class to the table and each @TableField binds a field to the named column. Because of this,
 * renaming a Java field is harmless, but changing an annotation value points the field at a
 * different column. A row links to an apply record by applyId and carries id and name pairs,
 * prices with and without tax, and four groups of num, mny and tax_mny figures. Each accessor
 * reads or writes its field directly with no checks, so any column may be null and nothing here
 * computes one value from another.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_material_sub_fee_apply_detail")
public class SubFeeApplyDetailEntity extends BaseEntity {
    /**
     * Fixes the version id that Java serialization checks when reading an instance back, so adding
     * fields later does not by itself make older serialized rows unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The same apply_id column appears in SubFeeApplyApproveEntity, so detail and approve rows can
     * be matched on it.
     */
    @TableField("apply_id")
    private Long applyId;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Held as Long, while sourceInfoId further down is a String, so copying between the two needs
     * an explicit conversion.
     */
    @TableField("info_id")
    private Long infoId;

    @TableField("info_code")
    private String infoCode;

    @TableField("contract_type")
    private String contractType;

    @TableField("project_content")
    private String projectContent;

    @TableField("property_value")
    private String propertyValue;

    /**
     * The id and the name are separate columns set independently, so a caller that changes unitId
     * must also set unitName, or the row keeps the old name.
     */
    @TableField("unit_id")
    private Long unitId;

    @TableField("unit_name")
    private String unitName;

    /**
     * Unlike unitId, this id is a String, so it is compared with equals and cannot be passed where
     * a Long id is expected.
     */
    @TableField("brand_id")
    private String brandId;

    @TableField("brand_name")
    private String brandName;

    /**
     * BigDecimal keeps decimal figures exact, but its equals also compares scale, so 1.0 and 1.00
     * are not equal; use compareTo when comparing quantities or amounts in this class.
     */
    @TableField("contract_num")
    private BigDecimal contractNum;

    /**
     * No setter here reads the tax rate, so changing it leaves every price and amount as it was,
     * and the caller must set the matching tax and non-tax values itself.
     */
    @TableField("tax_rate")
    private BigDecimal taxRate;

    /**
     * Each price is stored as a pair, one without tax and one with tax, and the two are set
     * separately, so they stay consistent only if the caller sets both.
     */
    @TableField("material_price")
    private BigDecimal materialPrice;

    @TableField("material_tax_price")
    private BigDecimal materialTaxPrice;

    @TableField("human_price")
    private BigDecimal humanPrice;

    @TableField("human_tax_price")
    private BigDecimal humanTaxPrice;

    @TableField("compare_price")
    private BigDecimal comparePrice;

    @TableField("compare_tax_price")
    private BigDecimal compareTaxPrice;


    /**
     * Boxed Integer, so an unset sort order is null rather than 0, and unboxing it without a null
     * check throws NullPointerException.
     */
    @TableField("sort_id")
    private Integer sortId;

    @TableField("memo")
    private String memo;

    @TableField("cost_coding_id")
    private String costCodingId;

    @TableField("cost_coding_name")
    private String costCodingName;

    /**
     * First of four groups with the same shape (last, sum, current and approve), each holding a
     * num, a mny and a tax_mny column.
     */
    @TableField("last_num")
    private BigDecimal lastNum;

    @TableField("last_mny")
    private BigDecimal lastMny;

    @TableField("last_tax_mny")
    private BigDecimal lastTaxMny;

    /**
     * The sum group is set on its own, and no setter here reads the last or current group to fill
     * it.
     */
    @TableField("sum_num")
    private BigDecimal sumNum;

    @TableField("sum_mny")
    private BigDecimal sumMny;

    @TableField("sum_tax_mny")
    private BigDecimal sumTaxMny;

    /**
     * The current group has no name prefix; its columns are plain num, mny and tax_mny.
     */
    @TableField("num")
    private BigDecimal num;

    @TableField("mny")
    private BigDecimal mny;

    @TableField("tax_mny")
    private BigDecimal taxMny;

    /**
     * The approve group is stored beside the current group instead of overwriting it, so both sets
     * of figures stay on the row.
     */
    @TableField("approve_num")
    private BigDecimal approveNum;

    @TableField("approve_mny")
    private BigDecimal approveMny;

    @TableField("approve_tax_mny")
    private BigDecimal approveTaxMny;

    /**
     * String typed, while contractId is a Long, so a value copied from one to the other must be
     * converted, and a non-numeric string fails that conversion.
     */
    @TableField("source_contract_id")
    private String sourceContractId;

    @TableField("source_info_id")
    private String sourceInfoId;

    /**
     * Unlike sourceContractId and sourceInfoId, the source ids here are Long.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_type")
    private Integer sourceType;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getInfoId() {
        return infoId;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returns the stored BigDecimal itself. BigDecimal is immutable, so callers cannot change the
     * entity through it and must call the setter to replace the value.
     */
    public BigDecimal getContractNum() {
        return contractNum;
    }

    public void setContractNum(BigDecimal contractNum) {
        this.contractNum = contractNum;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(BigDecimal materialPrice) {
        this.materialPrice = materialPrice;
    }

    public BigDecimal getMaterialTaxPrice() {
        return materialTaxPrice;
    }

    public void setMaterialTaxPrice(BigDecimal materialTaxPrice) {
        this.materialTaxPrice = materialTaxPrice;
    }

    public BigDecimal getHumanPrice() {
        return humanPrice;
    }

    public void setHumanPrice(BigDecimal humanPrice) {
        this.humanPrice = humanPrice;
    }

    public BigDecimal getHumanTaxPrice() {
        return humanTaxPrice;
    }

    public void setHumanTaxPrice(BigDecimal humanTaxPrice) {
        this.humanTaxPrice = humanTaxPrice;
    }

    public BigDecimal getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(BigDecimal comparePrice) {
        this.comparePrice = comparePrice;
    }

    public BigDecimal getCompareTaxPrice() {
        return compareTaxPrice;
    }

    public void setCompareTaxPrice(BigDecimal compareTaxPrice) {
        this.compareTaxPrice = compareTaxPrice;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCostCodingId() {
        return costCodingId;
    }

    public void setCostCodingId(String costCodingId) {
        this.costCodingId = costCodingId;
    }

    public String getCostCodingName() {
        return costCodingName;
    }

    public void setCostCodingName(String costCodingName) {
        this.costCodingName = costCodingName;
    }

    public BigDecimal getLastNum() {
        return lastNum;
    }

    public void setLastNum(BigDecimal lastNum) {
        this.lastNum = lastNum;
    }

    public BigDecimal getLastMny() {
        return lastMny;
    }

    public void setLastMny(BigDecimal lastMny) {
        this.lastMny = lastMny;
    }

    public BigDecimal getLastTaxMny() {
        return lastTaxMny;
    }

    public void setLastTaxMny(BigDecimal lastTaxMny) {
        this.lastTaxMny = lastTaxMny;
    }

    public BigDecimal getSumNum() {
        return sumNum;
    }

    public void setSumNum(BigDecimal sumNum) {
        this.sumNum = sumNum;
    }

    public BigDecimal getSumMny() {
        return sumMny;
    }

    public void setSumMny(BigDecimal sumMny) {
        this.sumMny = sumMny;
    }

    public BigDecimal getSumTaxMny() {
        return sumTaxMny;
    }

    public void setSumTaxMny(BigDecimal sumTaxMny) {
        this.sumTaxMny = sumTaxMny;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }

    public BigDecimal getApproveNum() {
        return approveNum;
    }

    public void setApproveNum(BigDecimal approveNum) {
        this.approveNum = approveNum;
    }

    public BigDecimal getApproveMny() {
        return approveMny;
    }

    public void setApproveMny(BigDecimal approveMny) {
        this.approveMny = approveMny;
    }

    public BigDecimal getApproveTaxMny() {
        return approveTaxMny;
    }

    public void setApproveTaxMny(BigDecimal approveTaxMny) {
        this.approveTaxMny = approveTaxMny;
    }

    public String getSourceContractId() {
        return sourceContractId;
    }

    public void setSourceContractId(String sourceContractId) {
        this.sourceContractId = sourceContractId;
    }

    public String getSourceInfoId() {
        return sourceInfoId;
    }

    public void setSourceInfoId(String sourceInfoId) {
        this.sourceInfoId = sourceInfoId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    /**
     * Returns the boxed value, which is null until it is set or loaded. Compare it with equals
     * rather than ==, because Integer identity only matches reliably inside the small cached
     * range.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }
}
