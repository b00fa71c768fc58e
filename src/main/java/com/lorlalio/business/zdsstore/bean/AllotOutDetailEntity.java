/*
 * Holds one row of the ejc_store_allot_out_detail table as a MyBatis-Plus entity, with each
 * private field bound to the column named in its @TableField annotation. Beyond the material,
 * quantity, price, tax, amount, brand and store columns, it carries two difference-amount columns
 * plus wbs and subject id/code/name triples. Every field has a plain getter and setter that store
 * and return values unchanged, with no calculation or validation. Any relation among the figures,
 * such as a difference between two amount groups, has to be computed by callers before the entity
 * is written.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 调拨单(调出单位)子表（主体）
 */
@TableName("ejc_store_allot_out_detail")
public class AllotOutDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version: changing it breaks deserialization of instances written under
     * the old value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Ties the row to its parent record by id only; no reference or constraint is held in the
     * entity, and the Long can be null until a caller sets it.
     */
    @TableField(value = "allocat_id")
    private Long allocatId;
    @TableField(value = "material_category_id")
    private Long materialCategoryId;
    @TableField(value = "material_category_name")
    private String materialCategoryName;
    @TableField(value = "material_category_code")
    private String materialCategoryCode;
    /**
     * Material id, code, name, spec and unit are stored as separate columns; changing the id does
     * not refresh the descriptive fields, so callers must keep them consistent.
     */
    @TableField(value = "material_code")
    private String materialCode;
    @TableField(value = "material_id")
    private Long materialId;
    @TableField(value = "material_name")
    private String materialName;
    @TableField(value = "material_spec")
    private String materialSpec;
    @TableField(value = "material_unit_id")
    private Long materialUnitId;
    @TableField(value = "material_unit")
    private String materialUnit;
    /**
     * Numeric columns use BigDecimal so decimal quantities and money are held exactly; scale and
     * sign are whatever the caller passes, since no setter rounds or checks.
     */
    @TableField(value = "surplus_num")
    private BigDecimal surplusNum;
    /**
     * The allocat quantity, price, tax price, rate, amount, tax amount and tax are independent
     * fields; setting a quantity of 3 and a price of 4 does not fill the amount with 12, the
     * caller has to.
     */
    @TableField(value = "allocat_num")
    private BigDecimal allocatNum;
    @TableField(value = "allocat_price")
    private BigDecimal allocatPrice;
    @TableField(value = "allocat_tax_price")
    private BigDecimal allocatTaxPrice;
    @TableField(value = "allocat_tax_rate")
    private BigDecimal allocatTaxRate;
    @TableField(value = "allocat_mny")
    private BigDecimal allocatMny;
    @TableField(value = "allocat_tax_mny")
    private BigDecimal allocatTaxMny;
    @TableField(value = "allocat_tax")
    private BigDecimal allocatTax;
    /**
     * The in-store figures form a second group of price, tax, amount and rate columns that is
     * neither copied from nor checked against the allocat group.
     */
    @TableField(value = "in_store_average_price")
    private BigDecimal inStoreAveragePrice;
    @TableField(value = "in_store_tax")
    private BigDecimal inStoreTax;
    @TableField(value = "in_store_mny")
    private BigDecimal inStoreMny;
    @TableField(value = "in_store_tax_mny")
    private BigDecimal inStoreTaxMny;
    @TableField(value = "memo")
    private String memo;
    @TableField(value = "in_store_tax_rate")
    private BigDecimal inStoreTaxRate;
    /**
     * The two difference amounts are plain stored columns; nothing in this class subtracts one
     * amount group from the other to fill them, so a caller whose amounts of 100 and 95 differ by
     * 5 must set that 5 itself.
     */
    @TableField(value = "allot_diff_mny")
    private BigDecimal allotDiffMny;
    @TableField(value = "allot_diff_tax_mny")
    private BigDecimal allotDiffTaxMny;
    /**
     * The wbs id, code and name are three separate columns with no link kept between them here;
     * changing the id alone leaves the old code and name on the row.
     */
    @TableField(value = "wbs_id")
    private Long wbsId;
    @TableField(value = "wbs_code")
    private String wbsCode;
    @TableField(value = "wbs_name")
    private String wbsName;
    /**
     * The subject id, code and name behave like the wbs triple: each is set on its own and none is
     * derived from the others.
     */
    @TableField(value = "subject_id")
    private Long subjectId;
    @TableField(value = "subject_code")
    private String subjectCode;
    @TableField(value = "subject_name")
    private String subjectName;
    @TableField(value = "brand_id")
    private Long brandId;
    @TableField(value = "brand_name")
    private String brandName;
    /**
     * The asset value is a standalone amount column and is not calculated from any quantity or
     * price field in this class.
     */
    @TableField(value = "asset_value")
    private BigDecimal assetValue;
    @TableField(value = "product_code")
    private String productCode;
    @TableField(value = "detail_store_name")
    private String detailStoreName;
    /**
     * The store id and store name are independent fields, so a caller that changes one must also
     * set the other to keep the row consistent.
     */
    @TableField(value = "detail_store_id")
    private Long detailStoreId;

    /**
     * Each accessor reads or assigns its field directly; a null given to any setter is stored and
     * returned as null, with no default substituted.
     */
    public String getMaterialCategoryCode() {
        return materialCategoryCode;
    }

    public void setMaterialCategoryCode(String materialCategoryCode) {
        this.materialCategoryCode = materialCategoryCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Long getDetailStoreId() {
        return detailStoreId;
    }

    public void setDetailStoreId(Long detailStoreId) {
        this.detailStoreId = detailStoreId;
    }

    public String getDetailStoreName() {
        return detailStoreName;
    }

    public void setDetailStoreName(String detailStoreName) {
        this.detailStoreName = detailStoreName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }


    /**
     * The setter for the asset value stores the reference it is given without copying, which is
     * harmless here because BigDecimal is immutable.
     */
    public void setAssetValue(BigDecimal assetValue) {
        this.assetValue = assetValue;
    }

    public BigDecimal getAssetValue() {
        return assetValue;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    /**
     * Reassigning this id moves the detail row under a different parent record once the entity is
     * saved.
     */
    public Long getAllocatId() {
        return allocatId;
    }

    public void setAllocatId(Long allocatId) {
        this.allocatId = allocatId;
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

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public Long getMaterialUnitId() {
        return materialUnitId;
    }

    public void setMaterialUnitId(Long materialUnitId) {
        this.materialUnitId = materialUnitId;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public BigDecimal getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(BigDecimal surplusNum) {
        this.surplusNum = surplusNum;
    }

    public BigDecimal getAllocatNum() {
        return allocatNum;
    }

    public void setAllocatNum(BigDecimal allocatNum) {
        this.allocatNum = allocatNum;
    }

    public BigDecimal getAllocatPrice() {
        return allocatPrice;
    }

    public void setAllocatPrice(BigDecimal allocatPrice) {
        this.allocatPrice = allocatPrice;
    }

    public BigDecimal getAllocatTaxPrice() {
        return allocatTaxPrice;
    }

    public void setAllocatTaxPrice(BigDecimal allocatTaxPrice) {
        this.allocatTaxPrice = allocatTaxPrice;
    }

    public BigDecimal getAllocatTaxRate() {
        return allocatTaxRate;
    }

    public void setAllocatTaxRate(BigDecimal allocatTaxRate) {
        this.allocatTaxRate = allocatTaxRate;
    }

    public BigDecimal getAllocatMny() {
        return allocatMny;
    }

    public void setAllocatMny(BigDecimal allocatMny) {
        this.allocatMny = allocatMny;
    }

    public BigDecimal getAllocatTaxMny() {
        return allocatTaxMny;
    }

    public void setAllocatTaxMny(BigDecimal allocatTaxMny) {
        this.allocatTaxMny = allocatTaxMny;
    }

    public BigDecimal getAllocatTax() {
        return allocatTax;
    }

    public void setAllocatTax(BigDecimal allocatTax) {
        this.allocatTax = allocatTax;
    }

    public BigDecimal getInStoreAveragePrice() {
        return inStoreAveragePrice;
    }

    public void setInStoreAveragePrice(BigDecimal inStoreAveragePrice) {
        this.inStoreAveragePrice = inStoreAveragePrice;
    }

    public BigDecimal getInStoreTax() {
        return inStoreTax;
    }

    public void setInStoreTax(BigDecimal inStoreTax) {
        this.inStoreTax = inStoreTax;
    }

    public BigDecimal getInStoreMny() {
        return inStoreMny;
    }

    public void setInStoreMny(BigDecimal inStoreMny) {
        this.inStoreMny = inStoreMny;
    }

    public BigDecimal getInStoreTaxMny() {
        return inStoreTaxMny;
    }

    public void setInStoreTaxMny(BigDecimal inStoreTaxMny) {
        this.inStoreTaxMny = inStoreTaxMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getInStoreTaxRate() {
        return inStoreTaxRate;
    }

    public void setInStoreTaxRate(BigDecimal inStoreTaxRate) {
        this.inStoreTaxRate = inStoreTaxRate;
    }

    /**
     * Returns the stored difference amount exactly as last set or loaded; it is not recomputed on
     * read.
     */
    public BigDecimal getAllotDiffMny() {
        return allotDiffMny;
    }

    public void setAllotDiffMny(BigDecimal allotDiffMny) {
        this.allotDiffMny = allotDiffMny;
    }

    public BigDecimal getAllotDiffTaxMny() {
        return allotDiffTaxMny;
    }

    public void setAllotDiffTaxMny(BigDecimal allotDiffTaxMny) {
        this.allotDiffTaxMny = allotDiffTaxMny;
    }

    /**
     * Changing the wbs id does not touch the wbs code or name; set all three together.
     */
    public Long getWbsId() {
        return wbsId;
    }

    public void setWbsId(Long wbsId) {
        this.wbsId = wbsId;
    }

    public String getWbsCode() {
        return wbsCode;
    }

    public void setWbsCode(String wbsCode) {
        this.wbsCode = wbsCode;
    }

    public String getWbsName() {
        return wbsName;
    }

    public void setWbsName(String wbsName) {
        this.wbsName = wbsName;
    }

    /**
     * Changing the subject id does not touch the subject code or name; they must be set alongside
     * it.
     */
    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * The subject name is free text with no length or content check in this class; any limit comes
     * from the column definition.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
