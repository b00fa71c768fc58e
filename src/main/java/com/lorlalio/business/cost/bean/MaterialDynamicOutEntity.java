/*
 * Maps one row of the material dynamic out table to a Java object for MyBatis-Plus, binding each
 * field to a column by its @TableField name. It carries the same fields as
 * MaterialDynamicInEntity: per material and date, five groups of stock figures (opening,
 * purchased, consumed, transferred and closing), each as three nullable BigDecimal columns, plus
 * organisation, bill state and material variety. Every accessor reads or replaces one field, so
 * there is no shared state, arithmetic or required call order.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Table name used by MyBatis-Plus; it is the only mapping that differs from the in entity, so a
 * column change in one class usually needs the same change in the other.
 */
@TableName("ejc_material_dynamic_out")
public class MaterialDynamicOutEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it breaks deserialization of data written with the old
     * value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 日期
     */
    @TableField(value = "date")
    private Date date;
    /**
     * 物料id
     */
    @TableField(value = "material_id")
    private Long materialId;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    private String materialName;
    /**
     * 期初库存数量
     */
    @TableField(value = "start_inventory_account")
    private BigDecimal startInventoryAccount;
    /**
     * 期初库存吨数
     */
    @TableField(value = "start_inventory_amount")
    private BigDecimal startInventoryAmount;
    /**
     * 期初库存金额
     */
    @TableField(value = "start_inventory_price")
    private BigDecimal startInventoryPrice;
    /**
     * 本期购入数量
     */
    @TableField(value = "this_buy_account")
    private BigDecimal thisBuyAccount;
    /**
     * 本期购入吨数
     */
    @TableField(value = "this_buy_amount")
    private BigDecimal thisBuyAmount;
    /**
     * 本期购入金额
     */
    @TableField(value = "this_buy_price")
    private BigDecimal thisBuyPrice;
    /**
     * 本期消耗数量
     */
    @TableField(value = "this_consume_account")
    private BigDecimal thisConsumeAccount;
    /**
     * 本期消耗吨数
     */
    @TableField(value = "this_consume_amount")
    private BigDecimal thisConsumeAmount;
    /**
     * 本期消耗金额
     */
    @TableField(value = "this_consume_price")
    private BigDecimal thisConsumePrice;
    /**
     * 本期转调数量
     */
    @TableField(value = "this_change_account")
    private BigDecimal thisChangeAccount;
    /**
     * 本期转调吨数
     */
    @TableField(value = "this_change_amount")
    private BigDecimal thisChangeAmount;
    /**
     * 本期转调金额
     */
    @TableField(value = "this_change_price")
    private BigDecimal thisChangePrice;
    /**
     * 期末库存数量
     */
    @TableField(value = "end_inventory_account")
    private BigDecimal endInventoryAccount;
    /**
     * 期末库存吨数
     */
    @TableField(value = "end_inventory_amount")
    private BigDecimal endInventoryAmount;
    /**
     * 期末库存金额
     */
    @TableField(value = "end_inventory_price")
    private BigDecimal endInventoryPrice;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 所属组织ID
     */
    @TableField(value = "org_id")
    private Long orgId;
    /**
     * 所属组织名称
     */
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 物料品种名称
     */
    @TableField(value = "material_varieties_name")
    private String materialVarietiesName;
    /**
     * 物料品种id
     */
    @TableField(value = "material_varieties_id")
    private Long materialVarietiesId;


    /**
     * The stored Date is returned as the same instance, so changes a caller makes to it show up in
     * this entity.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }


    /**
     * Material id and name are independent fields; setting one never updates the other.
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


    /**
     * The opening group, like every stock group here, is a triple of *_account, *_amount and
     * *_price columns with no conversion or rounding between them.
     */
    public BigDecimal getStartInventoryAccount() {
        return startInventoryAccount;
    }

    public void setStartInventoryAccount(BigDecimal startInventoryAccount) {
        this.startInventoryAccount = startInventoryAccount;
    }


    public BigDecimal getStartInventoryAmount() {
        return startInventoryAmount;
    }

    public void setStartInventoryAmount(BigDecimal startInventoryAmount) {
        this.startInventoryAmount = startInventoryAmount;
    }


    public BigDecimal getStartInventoryPrice() {
        return startInventoryPrice;
    }

    public void setStartInventoryPrice(BigDecimal startInventoryPrice) {
        this.startInventoryPrice = startInventoryPrice;
    }


    public BigDecimal getThisBuyAccount() {
        return thisBuyAccount;
    }

    public void setThisBuyAccount(BigDecimal thisBuyAccount) {
        this.thisBuyAccount = thisBuyAccount;
    }


    public BigDecimal getThisBuyAmount() {
        return thisBuyAmount;
    }

    public void setThisBuyAmount(BigDecimal thisBuyAmount) {
        this.thisBuyAmount = thisBuyAmount;
    }


    public BigDecimal getThisBuyPrice() {
        return thisBuyPrice;
    }

    public void setThisBuyPrice(BigDecimal thisBuyPrice) {
        this.thisBuyPrice = thisBuyPrice;
    }


    /**
     * Consumption for the period uses the same three-column layout; values are stored exactly as
     * passed, including null.
     */
    public BigDecimal getThisConsumeAccount() {
        return thisConsumeAccount;
    }

    public void setThisConsumeAccount(BigDecimal thisConsumeAccount) {
        this.thisConsumeAccount = thisConsumeAccount;
    }


    public BigDecimal getThisConsumeAmount() {
        return thisConsumeAmount;
    }

    public void setThisConsumeAmount(BigDecimal thisConsumeAmount) {
        this.thisConsumeAmount = thisConsumeAmount;
    }


    public BigDecimal getThisConsumePrice() {
        return thisConsumePrice;
    }

    public void setThisConsumePrice(BigDecimal thisConsumePrice) {
        this.thisConsumePrice = thisConsumePrice;
    }


    public BigDecimal getThisChangeAccount() {
        return thisChangeAccount;
    }

    public void setThisChangeAccount(BigDecimal thisChangeAccount) {
        this.thisChangeAccount = thisChangeAccount;
    }


    public BigDecimal getThisChangeAmount() {
        return thisChangeAmount;
    }

    public void setThisChangeAmount(BigDecimal thisChangeAmount) {
        this.thisChangeAmount = thisChangeAmount;
    }


    public BigDecimal getThisChangePrice() {
        return thisChangePrice;
    }

    public void setThisChangePrice(BigDecimal thisChangePrice) {
        this.thisChangePrice = thisChangePrice;
    }


    /**
     * Closing figures are stored as given and are not recomputed from the opening, purchase,
     * consumption or transfer groups, so those groups and the closing values only agree if the
     * caller keeps them in step.
     */
    public BigDecimal getEndInventoryAccount() {
        return endInventoryAccount;
    }

    public void setEndInventoryAccount(BigDecimal endInventoryAccount) {
        this.endInventoryAccount = endInventoryAccount;
    }


    public BigDecimal getEndInventoryAmount() {
        return endInventoryAmount;
    }

    public void setEndInventoryAmount(BigDecimal endInventoryAmount) {
        this.endInventoryAmount = endInventoryAmount;
    }


    public BigDecimal getEndInventoryPrice() {
        return endInventoryPrice;
    }

    public void setEndInventoryPrice(BigDecimal endInventoryPrice) {
        this.endInventoryPrice = endInventoryPrice;
    }


    /**
     * Integer state, null rather than 0 when unset; this class gives the codes no meaning.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }


    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }


    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    /**
     * Variety name and id are stored apart from the material fields, with no link kept between a
     * material and its variety.
     */
    public String getMaterialVarietiesName() {
        return materialVarietiesName;
    }

    public void setMaterialVarietiesName(String materialVarietiesName) {
        this.materialVarietiesName = materialVarietiesName;
    }


    /**
     * Nullable Long id, null until set or loaded.
     */
    public Long getMaterialVarietiesId() {
        return materialVarietiesId;
    }

    public void setMaterialVarietiesId(Long materialVarietiesId) {
        this.materialVarietiesId = materialVarietiesId;
    }

}
