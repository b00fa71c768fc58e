/*
 * Holds one row of the ejc_store_allot_in_detail table as a MyBatis-Plus entity, mapping each
 * private field to the column named in its @TableField annotation. It adds material, category,
 * unit, brand, store, quantity, price, tax and amount columns to whatever BaseEntity supplies, and
 * exposes each one through a plain getter and setter pair. No method computes, checks or converts
 * a value. Agreement among the quantity, price, tax and amount fields must therefore be set up by
 * callers before the entity is saved.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus takes the table name from this annotation and not from the class name, so renaming
 * the class leaves the mapping intact, while changing this string points every query and write at
 * another table.
 */
@TableName("ejc_store_allot_in_detail")
public class AllotInDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version: changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Links the row to its parent record only through this column value; the entity holds no
     * object reference and enforces no relation, and the wrapper type lets it be null until a
     * caller sets it.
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
     * The material id and its descriptive columns (name, code, spec, unit) are independent fields,
     * so updating one never refreshes the others; whoever changes the id must set the matching
     * text fields too.
     */
    @TableField(value = "material_id")
    private Long materialId;
    @TableField(value = "material_name")
    private String materialName;
    @TableField(value = "material_code")
    private String materialCode;
    @TableField(value = "material_spec")
    private String materialSpec;
    @TableField(value = "material_unit_id")
    private Long materialUnitId;
    @TableField(value = "material_unit")
    private String materialUnit;
    /**
     * Quantities and money use BigDecimal rather than double, so decimal values such as 0.1 are
     * kept exactly, and whatever scale the caller gives is carried as is, since no setter rounds.
     */
    @TableField(value = "surplus_num")
    private BigDecimal surplusNum;
    /**
     * The allocat price, tax price, rate, amount, tax amount and tax columns are each stored
     * separately; nothing here derives one from another, so a caller that sets a quantity of 2 at
     * a price of 5 must also set the amount of 10 itself.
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
     * The in-store price, tax and amount columns form a second, separate group of figures; the
     * class never copies or compares them against the allocat group.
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
    @TableField(value = "brand_id")
    private Long brandId;
    @TableField(value = "brand_name")
    private String brandName;
    @TableField(value = "asset_value")
    private BigDecimal assetValue;
    @TableField(value = "product_code")
    private String productCode;
    /**
     * The store name and id are kept in separate columns with no link between them here, so a
     * caller that changes the store id has to set the name as well or the row will hold a
     * mismatched pair.
     */
    @TableField(value = "detail_store_name")
    private String detailStoreName;
    @TableField(value = "detail_store_id")
    private Long detailStoreId;

    /**
     * Every accessor below reads or writes its field directly with no null check, copy or
     * conversion, so a null passed to a setter is stored and later returned by the getter.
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

    public String getDetailStoreName() {
        return detailStoreName;
    }

    public void setDetailStoreName(String detailStoreName) {
        this.detailStoreName = detailStoreName;
    }

    public Long getDetailStoreId() {
        return detailStoreId;
    }

    public void setDetailStoreId(Long detailStoreId) {
        this.detailStoreId = detailStoreId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public BigDecimal getAssetValue() {
        return assetValue;
    }

    public void setAssetValue(BigDecimal assetValue) {
        this.assetValue = assetValue;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Setting the parent link to a different id moves this detail row under another parent record
     * once it is saved.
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

    /**
     * The setter accepts any BigDecimal, including negative or zero values, because no range check
     * is made here.
     */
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

    /**
     * The memo is free text with no length limit enforced in this class; any length the column
     * allows is up to the table definition.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getInStoreTaxRate() {
        return inStoreTaxRate;
    }

    /**
     * The in-store tax rate sits apart from the allocat tax rate, so the two may differ on one row
     * and neither setter updates the other.
     */
    public void setInStoreTaxRate(BigDecimal inStoreTaxRate) {
        this.inStoreTaxRate = inStoreTaxRate;
    }
}
