/*
 * Maps one row of ejc_purchasingmanagement_transportationdetail through MyBatis-Plus, with each
 * field bound to the column its @TableField names. It has the same columns as
 * TransportationSummaryEntity except notTaxMoney. Its purchasereceiptId is a primitive long rather
 * than a Long. The class has no logic: getters return fields and setters store arguments without
 * checks.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus takes the table name from this annotation, not from the class name.
 */
@TableName("ejc_purchasingmanagement_transportationdetail")
public class TransportationdetailEntity extends BaseEntity {

    /**
     * Fixed serialization version id; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Acceptance record id; a boxed Long, so it stays null until it is set.
     */
    @TableField(value = "transportationacceptance_id")
    private Long transportationacceptanceId;
    /** 单价 */
    @TableField(value = "price")
    private BigDecimal price;
    /** 数量 */
    @TableField(value = "quantity")
    private BigDecimal quantity;
    /** 发票金额 */
    @TableField(value = "amount")
    private BigDecimal amount;
    /** 材料税率 */
    @TableField(value = "material_tax")
    private BigDecimal materialTax;
    /** 运费税率 */
    @TableField(value = "freight_tax")
    private BigDecimal freightTax;
    /** 运费 */
    @TableField(value = "freight_rate")
    private BigDecimal freightRate;
    /** 车号 */
    @TableField(value = "number_plate")
    private String numberPlate;
    /** 交货日期 */
    @TableField(value = "received_date")
    private Date receivedDate;
    /** 总价 */
    @TableField(value = "total")
    private BigDecimal total;
    /**
     * A primitive long defaults to 0 and cannot hold null, so an unset receipt reference reads as
     * 0. Passing a null Long to setPurchasereceiptId throws NullPointerException when it is
     * unboxed.
     */
    @TableField(value = "purchasereceipt_id")
    private long purchasereceiptId;
    /** 材料 */
    @TableField(value = "material_id")
    private Long materialId;
    /** 材料名称 */
    @TableField(value = "material_name")
    private String materialName;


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

    /**
     * Returns 0, not null, when no receipt id was ever set.
     */
    public long getPurchasereceiptId() {
        return purchasereceiptId;
    }

    public void setPurchasereceiptId(long purchasereceiptId) {
        this.purchasereceiptId = purchasereceiptId;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    /**
     * Returns the mutable Date by reference; changes a caller makes to it also change this entity.
     */
    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    /**
     * Stored as given; no method multiplies price by quantity or adds freight to produce it.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Long getTransportationacceptanceId() {
        return transportationacceptanceId;
    }

    public void setTransportationacceptanceId(Long transportationacceptanceId) {
        this.transportationacceptanceId = transportationacceptanceId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getMaterialTax() {
        return materialTax;
    }

    public void setMaterialTax(BigDecimal materialTax) {
        this.materialTax = materialTax;
    }

    public BigDecimal getFreightTax() {
        return freightTax;
    }

    public void setFreightTax(BigDecimal freightTax) {
        this.freightTax = freightTax;
    }

    public BigDecimal getFreightRate() {
        return freightRate;
    }

    public void setFreightRate(BigDecimal freightRate) {
        this.freightRate = freightRate;
    }
}
