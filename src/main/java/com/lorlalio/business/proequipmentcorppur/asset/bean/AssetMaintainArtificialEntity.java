/*
 * Maps rows of the ejc_proequipmentcorp_asset_maintain_artificial table: each row is a cost line
 * with a name, an amount and a memo, linked to a parent record by maintainId. The @TableField
 * annotations tie each field to its column, and the remaining fields come from BaseEntity. Getters
 * and setters only read and write the fields, with no validation.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_proequipmentcorp_asset_maintain_artificial")
public class AssetMaintainArtificialEntity extends BaseEntity{

    /**
     * Fixed serialization version; changing it makes earlier serialized forms incompatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主表ID
     */
    @TableField(value = "maintain_id")
    private Long maintainId;
    /**
     * 费用名称
     */
    @TableField(value = "cost_name")
    private String costName;
    /**
     * 金额
     */
    @TableField(value = "money")
    private java.math.BigDecimal money;
    /**
     * 说明
     */
    @TableField(value = "memo")
    private String memo;


    /**
     * 获取主表ID
     *
     * @return maintainId
     */
    public Long getMaintainId() {
        return maintainId;
    }

    /**
     * 设置主表ID
     *
     * @param maintainId
     */
    public void setMaintainId(Long maintainId) {
        // The parent id is stored as given and is not checked against any record here.
        this.maintainId = maintainId;
    }

    /**
     * 获取费用名称
     *
     * @return costName
     */
    public String getCostName() {
        return costName;
    }

    /**
     * 设置费用名称
     *
     * @param costName
     */
    public void setCostName(String costName) {
        this.costName = costName;
    }

    /**
     * 获取金额
     *
     * @return money
     */
    public java.math.BigDecimal getMoney() {
        return money;
    }

    /**
     * 设置金额
     *
     * @param money
     */
    public void setMoney(java.math.BigDecimal money) {
        // No scale, sign or null check is made, so any BigDecimal is kept as given.
        this.money = money;
    }

    /**
     * 获取说明
     *
     * @return memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 设置说明
     *
     * @param memo
     */
    public void setMemo(String memo) {
        // The memo is free text with no length check here.
        this.memo = memo;
    }

}
