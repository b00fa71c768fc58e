/*
 * MyBatis-Plus entity mapped to the table ejc_supbusiness_sub_fee_apply_detail, with every field
 * bound to a column by @TableField. Each field is exposed through a plain getter and setter pair.
 * Quantities, prices and amounts are BigDecimal and start as null. Nothing in the class computes
 * one value from another, so any totals, tax amounts or prices must be set by the caller.
 * Identifier fields mix Long and String types, which matters when they are compared or copied.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_supbusiness_sub_fee_apply_detail")
public class SubFeeApplyDetailEntity extends BaseEntity {
    /**
     * A fixed serialization version; changing it makes previously serialized instances unreadable
     * by this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Wrapper-typed ids such as apply_id, contract_id and info_id may be null. Under the
     * MyBatis-Plus default field strategy, null fields are skipped in updates by id, so setting
     * one to null does not clear the column that way.
     */
    @TableField(value = "apply_id")
    private Long applyId;
    @TableField(value = "contract_id")
    private Long contractId;
    @TableField(value = "info_id")
    private Long infoId;
    @TableField(value = "info_code")
    private String infoCode;
    @TableField(value = "contract_type")
    private String contractType;
    @TableField(value = "project_content")
    private String projectContent;
    @TableField(value = "property_value")
    private String propertyValue;
    @TableField(value = "unit_id")
    private Long unitId;
    @TableField(value = "unit_name")
    private String unitName;
    /**
     * brand_id is a String, while unit_id and the other main ids are Long, so it cannot be
     * compared directly with them.
     */
    @TableField(value = "brand_id")
    private String brandId;
    @TableField(value = "brand_name")
    private String brandName;
    /**
     * Quantities, rates, prices and money values are BigDecimal. Compare them with compareTo
     * rather than equals, because equals also checks scale: 2.0 and 2.00 are equal by compareTo
     * but not by equals.
     */
    @TableField(value = "contract_num")
    private BigDecimal contractNum;
    /**
     * The tax rate is stored as given; the class never applies it to the price and tax-price pairs
     * that follow.
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;
    /**
     * The material, human and compare prices each have a paired tax-price column, and the two
     * halves of each pair are set independently.
     */
    @TableField(value = "material_price")
    private BigDecimal materialPrice;
    @TableField(value = "material_tax_price")
    private BigDecimal materialTaxPrice;
    @TableField(value = "human_price")
    private BigDecimal humanPrice;
    @TableField(value = "human_tax_price")
    private BigDecimal humanTaxPrice;
    @TableField(value = "compare_price")
    private BigDecimal comparePrice;
    @TableField(value = "compare_tax_price")
    private BigDecimal compareTaxPrice;
    /**
     * The sort order is an Integer, so null is allowed and is not replaced by a default here.
     */
    @TableField(value = "sort_id")
    private Integer sortId;
    @TableField(value = "memo")
    private String memo;
    /**
     * cost_coding_id is a String id, like brand_id.
     */
    @TableField(value = "cost_coding_id")
    private String costCodingId;
    @TableField(value = "cost_coding_name")
    private String costCodingName;
    /**
     * The last, sum, current and approve groups each hold a num, mny and tax_mny column in that
     * order. None of these columns is derived from another inside this entity; for example,
     * setting num to 5 leaves mny unchanged.
     */
    @TableField(value = "last_num")
    private BigDecimal lastNum;
    @TableField(value = "last_mny")
    private BigDecimal lastMny;
    @TableField(value = "last_tax_mny")
    private BigDecimal lastTaxMny;
    @TableField(value = "sum_num")
    private BigDecimal sumNum;
    @TableField(value = "sum_mny")
    private BigDecimal sumMny;
    @TableField(value = "sum_tax_mny")
    private BigDecimal sumTaxMny;
    @TableField(value = "num")
    private BigDecimal num;
    @TableField(value = "mny")
    private BigDecimal mny;
    @TableField(value = "tax_mny")
    private BigDecimal taxMny;
    @TableField(value = "approve_num")
    private BigDecimal approveNum;
    @TableField(value = "approve_mny")
    private BigDecimal approveMny;
    @TableField(value = "approve_tax_mny")
    private BigDecimal approveTaxMny;
    /**
     * source_contract_id and source_info_id are Strings, while source_id and source_detail_id are
     * Long. Copying values between these and contractId or infoId therefore needs a conversion.
     */
    @TableField(value = "source_contract_id")
    private String sourceContractId;
    @TableField(value = "source_info_id")
    private String sourceInfoId;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;
    /**
     * The source type is a plain Integer with no enum or range check in this class.
     */
    @TableField(value = "source_type")
    private Integer sourceType;
    /**
     * The four original-total columns are declared last, but their accessors come first below.
     */
    @TableField(value = "last_total_original_num")
    private BigDecimal lastTotalOriginalNum;
    @TableField(value = "last_total_original_mny")
    private BigDecimal lastTotalOriginalMny;
    @TableField(value = "total_original_mny")
    private BigDecimal totalOriginalMny;
    @TableField(value = "total_original_num")
    private BigDecimal totalOriginalNum;

/**
 * Accessors read and write the fields directly. They need no defensive copy because BigDecimal is
 * immutable, and they do no null checks.
 */
public BigDecimal getLastTotalOriginalNum() {
    return lastTotalOriginalNum;
}

public void setLastTotalOriginalNum(BigDecimal lastTotalOriginalNum) {
    this.lastTotalOriginalNum = lastTotalOriginalNum;
}

public BigDecimal getLastTotalOriginalMny() {
    return lastTotalOriginalMny;
}

public void setLastTotalOriginalMny(BigDecimal lastTotalOriginalMny) {
    this.lastTotalOriginalMny = lastTotalOriginalMny;
}

public BigDecimal getTotalOriginalMny() {
    return totalOriginalMny;
}

public void setTotalOriginalMny(BigDecimal totalOriginalMny) {
    this.totalOriginalMny = totalOriginalMny;
}

public BigDecimal getTotalOriginalNum() {
    return totalOriginalNum;
}

public void setTotalOriginalNum(BigDecimal totalOriginalNum) {
    this.totalOriginalNum = totalOriginalNum;
}

    /**
     * Every setter accepts null, which clears that value on the object.
     */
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
     * The contract quantity is kept separately from num and approveNum; none of these setters
     * touches the others.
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

    /**
     * Setting num does not update mny or taxMny; the caller must keep the three consistent.
     */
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

    /**
     * The approve group is independent of the current num, mny and taxMny values; for example, an
     * approveNum of 3 can sit beside a num of 5 unchanged.
     */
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

    /**
     * String source ids are returned as stored, so a caller that needs a Long must parse the value
     * and handle null.
     */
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
     * sourceType is an Integer, so unboxing a null value into an int throws a
     * NullPointerException.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }
}
