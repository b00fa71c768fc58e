/*
 * Maps one row of ejc_record_budgetmanage_budgetestsumdetail through MyBatis-Plus. The row holds
 * Long recordMid and originalId; text sort, inventory code, name and memo; and BigDecimal scale
 * and amount columns engineering, purchase, installEngineering and total. Accessors only read or
 * assign, so total is a stored column and is never computed from the other amounts here.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Binds the class to its table. Renaming the class keeps the mapping, but editing this string does
 * not.
 */
@TableName("ejc_record_budgetmanage_budgetestsumdetail")
public class RecordestsumdetailEntity extends BaseEntity{

    /**
     * Fixed serialization version id, so serialized instances stay readable as long as it is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "record_mid")
    private Long recordMid;

    @TableField(value = "original_id")
    private Long originalId;

    /**
     * sort is text, so "10" orders before "9" when sorted as strings.
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "inventory_code")
    private String inventoryCode;

    @TableField(value = "engineering_name")
    private String engineeringName;

    @TableField(value = "engineering_scale")
    private BigDecimal engineeringScale;

    @TableField(value = "engineering")
    private BigDecimal engineering;

    @TableField(value = "purchase")
    private BigDecimal purchase;

    @TableField(value = "install_engineering")
    private BigDecimal installEngineering;

    /**
     * total keeps whatever was set. With engineering 100.00, purchase 20.00 and installEngineering
     * 5.00, it stays null or its earlier value rather than becoming 125.00 unless a caller sets
     * it.
     */
    @TableField(value = "total")
    private BigDecimal total;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "tid")
    private String tid;

    @TableField(value = "tpid")
    private String tpid;

    /**
     * Returns null when record_mid was never set or was NULL, so unbox it only after checking.
     */
    public Long getRecordMid() {
        return recordMid;
    }

    public void setRecordMid(Long recordMid) {
        this.recordMid = recordMid;
    }

    /**
     * originalId is independent of recordMid. Setting one leaves the other unchanged.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public void setInventoryCode(String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

    public void setEngineeringName(String engineeringName) {
        this.engineeringName = engineeringName;
    }

    public BigDecimal getEngineeringScale() {
        return engineeringScale;
    }

    public void setEngineeringScale(BigDecimal engineeringScale) {
        this.engineeringScale = engineeringScale;
    }

    public BigDecimal getEngineering() {
        return engineering;
    }

    public void setEngineering(BigDecimal engineering) {
        this.engineering = engineering;
    }

    public BigDecimal getPurchase() {
        return purchase;
    }

    public void setPurchase(BigDecimal purchase) {
        this.purchase = purchase;
    }

    public BigDecimal getInstallEngineering() {
        return installEngineering;
    }

    public void setInstallEngineering(BigDecimal installEngineering) {
        this.installEngineering = installEngineering;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        // Stores tpid as given, null included, with no check against tid.
        this.tpid = tpid;
    }
}
