/*
 * Maps one row of the ejc_promaterial_concrete_order_admixture table to a plain bean, each field
 * tied to its column by TableField and exposed through a getter and setter with no checks.
 */
package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_concrete_order_admixture")
public class ConcreteOrderAdmixtureEntity extends BaseEntity {

    /**
     * Fixed so the serialized form stays stable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    @TableField("detail_id")
    private Long detailId;
    @TableField("admixture_name")
    private String admixtureName;
    @TableField("admixture_code")
    private String admixtureCode;
    /**
     * BigDecimal keeps the price exact, with no binary floating-point rounding.
     */
    @TableField("price")
    private BigDecimal price;
    @TableField("memo")
    private String memo;
    /**
     * Both detailId and orderId hold bare Long ids; nothing here checks that the referenced rows
     * exist, and either may be null.
     */
    @TableField("order_id") private Long orderId;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getAdmixtureName() {
        return admixtureName;
    }

    public void setAdmixtureName(String admixtureName) {
        this.admixtureName = admixtureName;
    }

    public String getAdmixtureCode() {
        return admixtureCode;
    }

    public void setAdmixtureCode(String admixtureCode) {
        this.admixtureCode = admixtureCode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
