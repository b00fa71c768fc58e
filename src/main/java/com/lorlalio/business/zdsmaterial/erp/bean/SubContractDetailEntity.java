/*
 * Holds one line item of a subcontract as a MyBatis-Plus entity, with each field bound to a column
 * of table ejc_material_sub_contract_detail through its annotation. Other code fills it with
 * setters and reads it with getters, and the class itself computes nothing. Quantities, prices,
 * rates and amounts are BigDecimal, while identifiers are Long or String. Every field is a wrapper
 * type, so any of them stays null until set. No setter updates another field, so related prices
 * and totals agree only if callers set each of them.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_material_sub_contract_detail")
public class SubContractDetailEntity extends BaseEntity {

    /**
     * Java serialization compares this id when it reads an instance back, so changing it makes
     * earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Numeric key of the owning contract, while sourceContractId below is a String, so one cannot
     * be copied into the other without conversion.
     */
    @TableField(value = "contract_id")
    private Long contractId;


    @TableField(value = "source_contract_id")
    private String sourceContractId;

    //erp源单明细ID
    @TableField(value = "source_detail_id")
    private String sourceDetailId;

    //清单/明细项说明
    @TableField(value = "project_content")
    private String projectContent;

    /**
     * Kept as plain text; nothing in this class parses or checks it.
     */
    @TableField(value = "property_value")
    private String propertyValue;

    /**
     * The unit is stored twice, as this display name and as the Long id on the next field. Setting
     * one does not change the other, so both must be set together to stay in step.
     */
    @TableField(value = "detail_unit_name")
    private String detailUnitName;

    @TableField(value = "detail_unit_id")
    private Long detailUnitId;

    //数量
    @TableField(value = "detail_num")
    private BigDecimal detailNum;

    //材料单价(除税)
    @TableField(value = "material_price")
    private BigDecimal materialPrice;

    //材料单价
    @TableField(value = "material_tax_price")
    private BigDecimal materialTaxPrice;

    //人工单价(除税)
    @TableField(value = "human_price")
    private BigDecimal humanPrice;

    //人工单价
    @TableField(value = "human_tax_price")
    private BigDecimal humanTaxPrice;

    /**
     * Like the material and labour prices above, this comes as an untaxed column and a taxed
     * column, and the class keeps no rule linking the two values.
     */
    @TableField(value = "compare_price")
    private BigDecimal comparePrice;

    @TableField(value = "compare_tax_price")
    private BigDecimal compareTaxPrice;

    //分包方合价(除税)
    @TableField(value = "sum_money")
    private BigDecimal sumMoney;

    //分包方合价
    @TableField(value = "sum_tax_money")
    private BigDecimal sumTaxMoney;

    //合同合价(除税)
    @TableField(value = "sum_con_money")
    private BigDecimal sumConMoney;

    //合同合价
    @TableField(value = "sum_tax_con_money")
    private BigDecimal sumTaxConMoney;

    /**
     * The brand is likewise stored as an id plus a name, with no link kept between them.
     */
    @TableField(value = "brand_id")
    private Long brandId;

    @TableField(value = "brand_name")
    private String brandName;


    //备注
    @TableField(value = "detail_remark")
    private String detailRemark;

    //成本编码
    @TableField(value = "cost_coding_name")
    private String costCodingName;

    //成本编码ID
    @TableField(value = "cost_coding_id")
    private String costCodingId;

    /**
     * Ordering value held as a nullable Integer, so code that sorts on it must handle null.
     */
    @TableField(value = "sort_id")
    private Integer sortId;


    //含税单价
    @TableField(value = "detail_tax_price")
    private BigDecimal detailTaxPrice ;

    //除税单价
    @TableField(value = "detail_price")
    private BigDecimal detailPrice ;

    //增值税率
    @TableField(value = "detail_tax_rate")
    private BigDecimal detailTaxRate ;

    //含税金额
    @TableField(value = "detail_tax_mny")
    private BigDecimal detailTaxMny ;

    //除税金额
    @TableField(value = "detail_mny")
    private BigDecimal detailMny ;

    //税额
    @TableField(value = "detail_tax")
    private BigDecimal detailTax ;

    @TableField(value = "detail_code")
    private String detailCode;

    /**
     * The field name starts with a capital letter, but the column is named explicitly in the
     * annotation, so the database mapping comes from that value and not from the field name.
     */
    @TableField(value = "sub_contract_sid")
    private String SubContractSid;

    /**
     * Held as a String, unlike the Long contractId above.
     */
    @TableField(value = "sub_contract_id")
    private String SubContractId;

    /**
     * Integer with no values defined in this class, and null until a caller sets it.
     */
    @TableField(value = "source_type")
    private Integer sourceType;

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSubContractSid() {
        return SubContractSid;
    }

    /**
     * Assigns without "this" because the parameter name differs from the field only in the case of
     * its first letter, and Java treats those as different identifiers. Renaming the parameter to
     * match the field exactly would turn this line into a self-assignment that leaves the field
     * unchanged.
     */
    public void setSubContractSid(String subContractSid) {
        SubContractSid = subContractSid;
    }

    public String getSubContractId() {
        return SubContractId;
    }

    /**
     * Uses the same case-difference assignment as setSubContractSid.
     */
    public void setSubContractId(String subContractId) {
        SubContractId = subContractId;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(String sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public BigDecimal getSumTaxMoney() {
        return sumTaxMoney;
    }

    public void setSumTaxMoney(BigDecimal sumTaxMoney) {
        this.sumTaxMoney = sumTaxMoney;
    }

    public BigDecimal getSumTaxConMoney() {
        return sumTaxConMoney;
    }

    public void setSumTaxConMoney(BigDecimal sumTaxConMoney) {
        this.sumTaxConMoney = sumTaxConMoney;
    }

    public String getSourceContractId() {
        return sourceContractId;
    }

    public void setSourceContractId(String sourceContractId) {
        this.sourceContractId = sourceContractId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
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

    public String getDetailUnitName() {
        return detailUnitName;
    }

    public void setDetailUnitName(String detailUnitName) {
        this.detailUnitName = detailUnitName;
    }

    public Long getDetailUnitId() {
        return detailUnitId;
    }

    public void setDetailUnitId(Long detailUnitId) {
        this.detailUnitId = detailUnitId;
    }

    /**
     * Returns the stored BigDecimal as is. Compare quantities with compareTo, since equals also
     * checks scale and treats 2.0 and 2.00 as different.
     */
    public BigDecimal getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(BigDecimal detailNum) {
        this.detailNum = detailNum;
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

    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(BigDecimal sumMoney) {
        this.sumMoney = sumMoney;
    }

    public BigDecimal getSumConMoney() {
        return sumConMoney;
    }

    public void setSumConMoney(BigDecimal sumConMoney) {
        this.sumConMoney = sumConMoney;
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

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getCostCodingName() {
        return costCodingName;
    }

    public void setCostCodingName(String costCodingName) {
        this.costCodingName = costCodingName;
    }

    public String getCostCodingId() {
        return costCodingId;
    }

    public void setCostCodingId(String costCodingId) {
        this.costCodingId = costCodingId;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public BigDecimal getDetailTaxPrice() {
        return detailTaxPrice;
    }

    public void setDetailTaxPrice(BigDecimal detailTaxPrice) {
        this.detailTaxPrice = detailTaxPrice;
    }

    public BigDecimal getDetailPrice() {
        return detailPrice;
    }

    public void setDetailPrice(BigDecimal detailPrice) {
        this.detailPrice = detailPrice;
    }

    public BigDecimal getDetailTaxRate() {
        return detailTaxRate;
    }

    /**
     * Stored as given. Nothing here checks whether the rate is a fraction or a percentage, or
     * whether it agrees with the taxed and untaxed prices.
     */
    public void setDetailTaxRate(BigDecimal detailTaxRate) {
        this.detailTaxRate = detailTaxRate;
    }

    public BigDecimal getDetailTaxMny() {
        return detailTaxMny;
    }

    public void setDetailTaxMny(BigDecimal detailTaxMny) {
        this.detailTaxMny = detailTaxMny;
    }

    public BigDecimal getDetailMny() {
        return detailMny;
    }

    public void setDetailMny(BigDecimal detailMny) {
        this.detailMny = detailMny;
    }

    /**
     * Returns the stored tax amount as set. It is not recomputed from detailTaxMny and detailMny,
     * so it can differ from their difference when callers set them inconsistently.
     */
    public BigDecimal getDetailTax() {
        return detailTax;
    }

    public void setDetailTax(BigDecimal detailTax) {
        this.detailTax = detailTax;
    }
}
