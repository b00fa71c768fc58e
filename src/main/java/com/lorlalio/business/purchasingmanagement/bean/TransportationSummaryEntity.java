/*
 * Maps one row of ejc_purchasingmanagement_transportationSummary through MyBatis-Plus, with each
 * field bound to the column named in its @TableField. A row holds a price, quantity, invoice
 * amount, material and freight tax rates, freight, vehicle number, receipt date and total. It also
 * points by id to an acceptance record, a purchase receipt and a material. Money figures are
 * stored as given: no method here derives total, amount or notTaxMoney from price, quantity or the
 * rates. Every field is a boxed type, so each one can be null.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name contains upper-case letters and goes into generated SQL as written; whether case
 * matters depends on the database's identifier rules.
 */
@TableName("ejc_purchasingmanagement_transportationSummary")
public class TransportationSummaryEntity extends BaseEntity {

    /**
     * Fixed serialization version id; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the acceptance record this row belongs to; null while unset.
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
     * A nullable Long here, so an unset purchase receipt reference reads as null rather than 0.
     */
    @TableField(value = "purchasereceipt_id")
    private Long purchasereceiptId;
    /** 材料 */
    @TableField(value = "material_id")
    private Long materialId;
    /** 材料名称 */
    @TableField(value = "material_name")
    private String materialName;
    /**
     * Untaxed money has its own column; nothing here ties it to amount or the tax rates, so
     * updating amount leaves this value as it was.
     */
    @TableField(value = "not_tax_money")
    private BigDecimal notTaxMoney;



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

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    /**
     * Returns the mutable Date by reference, not a copy.
     */
    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }

    /**
     * Returns the stored total unchanged; it is not recomputed when price or quantity change.
     */
    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Long getPurchasereceiptId() {
        return purchasereceiptId;
    }

    public void setPurchasereceiptId(Long purchasereceiptId) {
        this.purchasereceiptId = purchasereceiptId;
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

    public BigDecimal getNotTaxMoney() {
        return notTaxMoney;
    }

    public void setNotTaxMoney(BigDecimal notTaxMoney) {
        this.notTaxMoney = notTaxMoney;
    }
}
