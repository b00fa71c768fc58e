/*
 * Maps one row of the ejc_proownrmat_allot_out_detail table through MyBatis-Plus, with @TableName
 * naming the table and each @TableField naming a column. Apart from the table, its fields and
 * column names match AllotInDetailEntity one for one. It adds six more: wbsId, wbsCode, wbsName,
 * subjectId, subjectCode and subjectName. The accessors only store and return values, so a
 * property-by-property copy between the two entities moves the shared fields and finds no target
 * for the six extra ones.
 */
package com.lorlalio.business.pro.ownrmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 调出明细
 */
@TableName("ejc_proownrmat_allot_out_detail")
public class AllotOutDetailEntity extends BaseEntity {

    /**
     * This matters only when instances are Java-serialized, so keep it fixed unless old serialized
     * forms are meant to stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据id
     */
    @TableField("allocat_id")
    private Long allocatId;


    /**
     * This category id pairs with materialCategoryName, and each setter stores its value alone, so
     * nothing keeps the two in step.
     */
    @TableField("material_category_id")
    private Long materialCategoryId;

    /**
     * 物资分类名称
     */
    @TableField("material_category_name")
    private String materialCategoryName;

    /**
     * 物资ID
     */
    @TableField("material_id")
    private Long materialId;

    /**
     * 货物名称
     */
    @TableField("material_name")
    private String materialName;

    /**
     * 规格
     */
    @TableField("material_spec")
    private String materialSpec;

    /**
     * 单位ID
     */
    @TableField("material_unit_id")
    private Long materialUnitId;


    /**
     * 单位
     */
    @TableField("material_unit")
    private String materialUnit;


    /*库存数量*/
    @TableField("surplus_num")
    private BigDecimal surplusNum;

    /*调拨数量*/
    @TableField("allocat_num")
    private BigDecimal allocatNum;

    /*调拨单价(除税)*/
    @TableField("allocat_price")
    private BigDecimal allocatPrice;

    /**
     * 调拨单价(含税)
     */
    @TableField("allocat_tax_price")
    private BigDecimal allocatTaxPrice;

    /**
     * 税率
     */
    @TableField("allocat_tax_rate")
    private BigDecimal allocatTaxRate;

    /**
     * 调拨金额（除税)
     */
    @TableField("allocat_mny")
    private BigDecimal allocatMny;

    /**
     * 调拨金额（含税)
     */
    @TableField("allocat_tax_mny")
    private BigDecimal allocatTaxMny;


    /**
     * 调拨税额
     */
    @TableField("allocat_tax")
    private BigDecimal allocatTax;

    /**
     * 调入平均单价
     */
    @TableField("in_store_average_price")
    private BigDecimal inStoreAveragePrice;

    /**
     *
     * 调入税额
     */
    @TableField("in_store_tax")
    private BigDecimal inStoreTax;

    /**
     * 调入金额（除税)
     */
    @TableField("in_store_mny")
    private BigDecimal inStoreMny;

    /**
     * 调入金额（含税)
     */
    @TableField("in_store_tax_mny")
    private BigDecimal inStoreTaxMny;


    /**
     * 备注
     */
    @TableField("memo")
    private String memo;

    /**
     * 调入税率
     */
    @TableField("in_store_tax_rate")
    private BigDecimal inStoreTaxRate;

    /**
     * 净值含税金额
     */
    @TableField("net_worth_tax_mny")
    private BigDecimal netWorthTaxMny;

    /**
     * 净值金额
     */
    @TableField("net_worth_mny")
    private BigDecimal netWorthMny;

    /**
     * 调出含税单价
     */
    @TableField("original_value_tax_price")
    private BigDecimal originalValueTaxPrice;

    /**
     * 调出原值单价
     */
    @TableField("original_value_price")
    private BigDecimal originalValuePrice;

    /**
     * 调出含税金额
     */
    @TableField("original_value_tax_mny")
    private BigDecimal originalValueTaxMny;

    /**
     * 调出原值金额
     */
    @TableField("original_value_mny")
    private BigDecimal originalValueMny;

    /**
     * 调拨时库存数量
     */
    @TableField("on_hand_num")
    private BigDecimal onHandNum;

    /**
     * 调拨调剂金额
     */
    @TableField("allocat_blance_mny")
    private BigDecimal allocatBlanceMny;

    /**
     * 调拨调剂含税金额
     */
    @TableField("allocat_blance_tax_mny")
    private BigDecimal allocatBlanceTaxMny;

    /**
     * 净资税额
     */
    @TableField("net_worth_tax")
    private BigDecimal netWorthTax;

    /**
     * 净资税率
     */
    @TableField("net_worth_tax_rate")
    private BigDecimal netWorthTaxRate;

    /**
     * 物资编码
     */
    @TableField("material_code")
    private String materialCode;


    /**
     * wbsId, wbsCode and wbsName are three separate columns, and the id is not used to fill the
     * code or name, so each must be set on its own.
     */
    @TableField("wbs_id")
    private Long wbsId;


    @TableField("wbs_code")
    private String wbsCode;
    @TableField("wbs_name")
    private String wbsName;

    /**
     * subjectId, subjectCode and subjectName follow the same id, code and name pattern as the wbs
     * fields, and each is written independently.
     */
    @TableField("subject_id")
    private Long subjectId;

    @TableField("subject_code")
    private String subjectCode;
    @TableField("subject_name")
    private String subjectName;


    /**
     * This is the document id from the allocat_id column, and as a Long it is null until set,
     * rather than defaulting to zero.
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

    /**
     * materialId, materialCode, materialName and materialSpec are independent columns, and setting
     * one never fills the others.
     */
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

    /**
     * The unit exists both as an id and as display text, and these setters do not check one
     * against the other.
     */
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

    /**
     * surplusNum, allocatNum and onHandNum are BigDecimal quantities, so compare them with
     * compareTo, because BigDecimal.equals also compares scale and treats 5.0 and 5.00 as unequal.
     */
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

    /**
     * Prices and amounts are kept exactly as passed, with no rounding or scale applied. For
     * example, setting allocatNum to 4 and allocatPrice to 2.5 does not make allocatMny 10; it
     * stays null until setAllocatMny is called.
     */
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

    /**
     * The rate is stored as given, and nothing here settles whether 9 percent is held as 9 or as
     * 0.09, so check what callers write before multiplying with it.
     */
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

    /**
     * The in_store_* fields hold inbound-side figures apart from the allocat_* ones, so the two
     * sets may differ within one row.
     */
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

    /**
     * inStoreTaxRate is separate from allocatTaxRate, so the two rates may differ for the same
     * row.
     */
    public BigDecimal getInStoreTaxRate() {
        return inStoreTaxRate;
    }

    public void setInStoreTaxRate(BigDecimal inStoreTaxRate) {
        this.inStoreTaxRate = inStoreTaxRate;
    }

    /**
     * The net_worth_* fields form their own set of amount, tax-inclusive amount, tax and rate, and
     * none of them is computed from the allocation or original-value fields.
     */
    public BigDecimal getNetWorthTaxMny() {
        return netWorthTaxMny;
    }

    public void setNetWorthTaxMny(BigDecimal netWorthTaxMny) {
        this.netWorthTaxMny = netWorthTaxMny;
    }

    public BigDecimal getNetWorthMny() {
        return netWorthMny;
    }

    public void setNetWorthMny(BigDecimal netWorthMny) {
        this.netWorthMny = netWorthMny;
    }

    /**
     * The original_value_* prices and amounts come in tax-inclusive and tax-exclusive pairs, and
     * each is set independently.
     */
    public BigDecimal getOriginalValueTaxPrice() {
        return originalValueTaxPrice;
    }

    public void setOriginalValueTaxPrice(BigDecimal originalValueTaxPrice) {
        this.originalValueTaxPrice = originalValueTaxPrice;
    }

    public BigDecimal getOriginalValuePrice() {
        return originalValuePrice;
    }

    public void setOriginalValuePrice(BigDecimal originalValuePrice) {
        this.originalValuePrice = originalValuePrice;
    }

    public BigDecimal getOriginalValueTaxMny() {
        return originalValueTaxMny;
    }

    public void setOriginalValueTaxMny(BigDecimal originalValueTaxMny) {
        this.originalValueTaxMny = originalValueTaxMny;
    }

    public BigDecimal getOriginalValueMny() {
        return originalValueMny;
    }

    public void setOriginalValueMny(BigDecimal originalValueMny) {
        this.originalValueMny = originalValueMny;
    }

    /**
     * onHandNum is a column separate from surplusNum, and neither one changes when allocatNum is
     * set.
     */
    public BigDecimal getOnHandNum() {
        return onHandNum;
    }

    public void setOnHandNum(BigDecimal onHandNum) {
        this.onHandNum = onHandNum;
    }

    /**
     * allocatBlanceMny and allocatBlanceTaxMny are a tax-exclusive and tax-inclusive pair, stored
     * as given like the other amounts.
     */
    public BigDecimal getAllocatBlanceMny() {
        return allocatBlanceMny;
    }

    public void setAllocatBlanceMny(BigDecimal allocatBlanceMny) {
        this.allocatBlanceMny = allocatBlanceMny;
    }

    public BigDecimal getAllocatBlanceTaxMny() {
        return allocatBlanceTaxMny;
    }

    public void setAllocatBlanceTaxMny(BigDecimal allocatBlanceTaxMny) {
        this.allocatBlanceTaxMny = allocatBlanceTaxMny;
    }

    public BigDecimal getNetWorthTax() {
        return netWorthTax;
    }

    public void setNetWorthTax(BigDecimal netWorthTax) {
        this.netWorthTax = netWorthTax;
    }

    public BigDecimal getNetWorthTaxRate() {
        return netWorthTaxRate;
    }

    public void setNetWorthTaxRate(BigDecimal netWorthTaxRate) {
        this.netWorthTaxRate = netWorthTaxRate;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    /**
     * Returns null when the row has no wbs_id value, because the field is a Long wrapper.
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
     * Like wbsId, subjectId is a Long and may be null, and code that unboxes it to long throws
     * NullPointerException on such rows.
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
     * The six wbs and subject accessors have no counterpart in AllotInDetailEntity, so code that
     * handles both entities alike must treat these separately.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
