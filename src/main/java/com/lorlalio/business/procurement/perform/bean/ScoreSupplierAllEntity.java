/*
 * Stores one supplier's final score for a lot under a parent record in
 * ejc_procurement_score_supplier_all. It shares the supplier, credit-code, store-flag, lot and pid
 * columns with ScoreSupplierEntity, which adds scorer fields. The class holds scoreAll exactly as
 * it is given and computes nothing, so the way that total is reached is not fixed here.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procurement_score_supplier_all")
public class ScoreSupplierAllEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //是否入库
    @TableField(value = "in_store")
    private Integer inStore;
    //统一社会信用代码
    @TableField(value = "social_credit_code")
    private String socialCreditCode;
    //供应商最终得分
    @TableField(value = "score_all")
    private BigDecimal scoreAll;
    //供应商name
    @TableField(value = "supplier_name")
    private String supplierName;
    //供应商id
    @TableField(value = "supplier_id")
    private Long supplierId;
    //父表id
    @TableField(value = "pid")
    private Long pid;
    //标段
    @TableField(value = "lot")
    private Integer lot;

    /**
     * Nothing in this class prevents two rows with the same pid, lot and supplierId, so any
     * uniqueness has to be kept by the caller or the schema.
     */
    public Integer getLot() {
        return lot;
    }

    public void setLot(Integer lot) {
        this.lot = lot;
    }

    public Integer getInStore() {
        return inStore;
    }

    public void setInStore(Integer inStore) {
        this.inStore = inStore;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    /**
     * BigDecimal keeps the score's decimal digits exact, so 85.5 stays 85.5 rather than becoming a
     * binary approximation.
     */
    public BigDecimal getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(BigDecimal scoreAll) {
        this.scoreAll = scoreAll;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
