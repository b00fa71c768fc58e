/*
 * MyBatis-Plus mapping of ejc_material_erp_material_price: one dated price for a base material
 * identified by id, code and name, with an Integer enabled flag. Accessors only copy values in and
 * out.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商物资价格
 */
@TableName("ejc_material_erp_material_price")
public class ErpMaterialPriceEntity extends BaseEntity {
    /**
     * Explicit serial id, so serialized forms stay compatible as long as it is unchanged.
     */
    private static final long serialVersionUID = 6279131543769116279L;
    /**
     * 是否启用
     */
    @TableField("enabled")
    private Integer enabled;
    /**
     * 价格日期
     */
    @TableField("price_date")
    private Date priceDate;
    /**
     * 物资id
     */
    @TableField("base_material_id")
    private Long baseMaterialId;
    /**
     * 物资名称
     */
    @TableField("base_material_name")
    private String baseMaterialName;
    /**
     * 物资编码
     */
    @TableField("base_material_code")
    private String baseMaterialCode;
    /**
     * 商务价
     */
    @TableField("price")
    private BigDecimal price;

    /**
     * enabled is an Integer, so it may be null as well as any number; no value range is checked
     * here.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the stored Date object itself, so a caller mutating it changes this entity's
     * priceDate too, and setPriceDate keeps the caller's reference the same way.
     */
    public Date getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(Date priceDate) {
        this.priceDate = priceDate;
    }

    public Long getBaseMaterialId() {
        return baseMaterialId;
    }

    public void setBaseMaterialId(Long baseMaterialId) {
        this.baseMaterialId = baseMaterialId;
    }

    public String getBaseMaterialName() {
        return baseMaterialName;
    }

    public void setBaseMaterialName(String baseMaterialName) {
        this.baseMaterialName = baseMaterialName;
    }

    public String getBaseMaterialCode() {
        return baseMaterialCode;
    }

    public void setBaseMaterialCode(String baseMaterialCode) {
        this.baseMaterialCode = baseMaterialCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
