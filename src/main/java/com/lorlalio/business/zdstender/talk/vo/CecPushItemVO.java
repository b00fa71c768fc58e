/*
 * Holds one material line of the item list pushed to an external tendering platform. Text fields
 * carry identity, specification, quantity, delivery and planning details, and BigDecimal fields
 * carry the price figures. Each field is a plain private field with a matching getter and setter.
 * There is no validation, default value or derived value, so whatever a caller sets is exactly
 * what is read back or serialized. The swagger annotations only label each field in the generated
 * API documentation and do not affect runtime behaviour.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel("推送CEC平台-物料清单")
public class CecPushItemVO implements Serializable {

    /**
     * Fixed at 1 for Java serialization. Changing it makes bytes written with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The sequence number is kept as text, so sorting by this field as a String orders "10" before
     * "2". Numeric order needs parsing first.
     */
    @ApiModelProperty(value = "序号")
    private String itemSeq;

    @ApiModelProperty(value = "物料编码")
    private String itemCode;

    @ApiModelProperty(value = "物料名称")
    private String itemName;

    @ApiModelProperty(value = "规格型号")
    private String specificationModel;

    @ApiModelProperty(value = "标准或图号")
    private String normalDrawing;

    @ApiModelProperty(value = "计量单位")
    private String meteringUnit;

    /**
     * The purchase quantity is a String, not a number, so "5" and "5.0" are different values here
     * and no numeric check happens on set.
     */
    @ApiModelProperty(value = "采购数量")
    private String requestQuantity;

    @ApiModelProperty(value = "交货地点")
    private String deliveryPlace;

    @ApiModelProperty(value = "交货条件")
    private String deliveryConditions;

    /**
     * Free text that may hold a delivery date, a construction period or a service period. No date
     * format is parsed or enforced.
     */
    @ApiModelProperty(value = "交货期/工期/服务期")
    private String deliverydatetime;

    @ApiModelProperty(value = "收货人")
    private String consignee;

    /**
     * The engineering quantity is also text and is unrelated to requestQuantity in this class.
     * Neither value is checked against the other.
     */
    @ApiModelProperty(value = "工程量")
    private String projectAmount;

    @ApiModelProperty(value = "招标范围/采购范围")
    private String bidRange;

    @ApiModelProperty(value = "计划采购时间")
    private String planPurchaseTime;

    @ApiModelProperty(value = "产地")
    private String productionPlace;

    @ApiModelProperty(value = "品牌")
    private String brand;

    @ApiModelProperty(value = "材质")
    private String materialQuality;

    @ApiModelProperty(value = "计划员")
    private String planner;

    /**
     * The planner's contact number is stored as given, with no format or length check.
     */
    @ApiModelProperty(value = "联系方式")
    private String planLinkTel;

    /**
     * The estimated unit price is BigDecimal to avoid binary rounding. It stays null until set.
     * BigDecimal keeps scale, so 1.0 and 1.00 are unequal under equals but equal under compareTo.
     */
    @ApiModelProperty(value = "概算单价")
    private BigDecimal budgetPrice;

    /**
     * The annotation lists code 0 for yuan. The field is a String, so the code must be set as the
     * text "0", not a number.
     */
    @ApiModelProperty(value = "金额单位 0-元")
    private String priceUnit;

    @ApiModelProperty(value = "金额币种")
    private String priceCurrency;

    @ApiModelProperty(value = "备注")
    private String remarks;

    /**
     * Material category for this line. It is a different field from the project classification
     * that CecPushMainVO also names itemType.
     */
    @ApiModelProperty(value = "物资类别")
    private String itemType;
    /**
     * The estimate, starting price and gradient price are independent values. Nothing here checks
     * that, for example, the starting price stays within the estimate.
     */
    @ApiModelProperty(value = "工程估算金额/估算金额")
    private BigDecimal estPrice;

    @ApiModelProperty(value = "起拍价")
    private BigDecimal floorPrice;

    /**
     * The gradient price is the price step value. It is only stored here; no bidding arithmetic
     * uses it in this class.
     */
    @ApiModelProperty(value = "梯度价")
    private BigDecimal gradientPrice;

    /**
     * The tax-exclusive and tax-inclusive totals and unit prices are not derived from each other
     * or from requestQuantity. For example, a unit price of 10.00 with quantity "3" implies a
     * total of 30.00, but the caller must set that total itself.
     */
    @ApiModelProperty(value = "不含税总价(元)")
    private BigDecimal totalPriceNottaxed;

    /**
     * Per its label, this field holds either a rate in percent or a tax-inclusive total in yuan.
     * Nothing in the field records which one was meant.
     */
    @ApiModelProperty(value = "费率(%)/含税总价(元)")
    private BigDecimal totalPriceTaxed;

    @ApiModelProperty(value = "不含税单价(元)")
    private BigDecimal unitPriceNottaxed;

    @ApiModelProperty(value = "含税单价(元)")
    private BigDecimal unitPriceTaxed;

    /**
     * Each getter returns the stored value unchanged, including null for anything never set.
     */
    public String getItemSeq() {
        return itemSeq;
    }

    public void setItemSeq(String itemSeq) {
        this.itemSeq = itemSeq;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpecificationModel() {
        return specificationModel;
    }

    public void setSpecificationModel(String specificationModel) {
        this.specificationModel = specificationModel;
    }

    public String getNormalDrawing() {
        return normalDrawing;
    }

    public void setNormalDrawing(String normalDrawing) {
        this.normalDrawing = normalDrawing;
    }

    public String getMeteringUnit() {
        return meteringUnit;
    }

    public void setMeteringUnit(String meteringUnit) {
        this.meteringUnit = meteringUnit;
    }

    public String getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(String requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public String getDeliveryConditions() {
        return deliveryConditions;
    }

    public void setDeliveryConditions(String deliveryConditions) {
        this.deliveryConditions = deliveryConditions;
    }

    public String getDeliverydatetime() {
        return deliverydatetime;
    }

    public void setDeliverydatetime(String deliverydatetime) {
        this.deliverydatetime = deliverydatetime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(String projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getBidRange() {
        return bidRange;
    }

    public void setBidRange(String bidRange) {
        this.bidRange = bidRange;
    }

    public String getPlanPurchaseTime() {
        return planPurchaseTime;
    }

    public void setPlanPurchaseTime(String planPurchaseTime) {
        this.planPurchaseTime = planPurchaseTime;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public void setProductionPlace(String productionPlace) {
        this.productionPlace = productionPlace;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(String materialQuality) {
        this.materialQuality = materialQuality;
    }

    public String getPlanner() {
        return planner;
    }

    public void setPlanner(String planner) {
        this.planner = planner;
    }

    public String getPlanLinkTel() {
        return planLinkTel;
    }

    public void setPlanLinkTel(String planLinkTel) {
        this.planLinkTel = planLinkTel;
    }

    public BigDecimal getBudgetPrice() {
        return budgetPrice;
    }

    public void setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public BigDecimal getEstPrice() {
        return estPrice;
    }

    public void setEstPrice(BigDecimal estPrice) {
        this.estPrice = estPrice;
    }

    public BigDecimal getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(BigDecimal floorPrice) {
        this.floorPrice = floorPrice;
    }

    public BigDecimal getGradientPrice() {
        return gradientPrice;
    }

    public void setGradientPrice(BigDecimal gradientPrice) {
        this.gradientPrice = gradientPrice;
    }

    public BigDecimal getTotalPriceNottaxed() {
        return totalPriceNottaxed;
    }

    public void setTotalPriceNottaxed(BigDecimal totalPriceNottaxed) {
        this.totalPriceNottaxed = totalPriceNottaxed;
    }

    public BigDecimal getTotalPriceTaxed() {
        return totalPriceTaxed;
    }

    public void setTotalPriceTaxed(BigDecimal totalPriceTaxed) {
        this.totalPriceTaxed = totalPriceTaxed;
    }

    public BigDecimal getUnitPriceNottaxed() {
        return unitPriceNottaxed;
    }

    public void setUnitPriceNottaxed(BigDecimal unitPriceNottaxed) {
        this.unitPriceNottaxed = unitPriceNottaxed;
    }

    /**
     * Returns the tax-inclusive unit price as stored. Like every price here it can be null, so
     * callers doing arithmetic must handle that.
     */
    public BigDecimal getUnitPriceTaxed() {
        return unitPriceTaxed;
    }

    /**
     * Stores the reference as given, without rounding or scale change. A BigDecimal is immutable,
     * so sharing the reference is harmless.
     */
    public void setUnitPriceTaxed(BigDecimal unitPriceTaxed) {
        this.unitPriceTaxed = unitPriceTaxed;
    }
}
