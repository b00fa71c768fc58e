/*
 * Maps a row of ejc_supbusiness_tax_cotegory through MyBatis-Plus, with each field bound to its
 * column by @TableField. The accessors are written by hand rather than generated.
 */
package com.lorlalio.business.zdssupbusiness.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * A tax category of the suppliers' side (code, name, rate), listed per tenant.
 */
@TableName("ejc_supbusiness_tax_cotegory")
public class TaxCotegoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_code")
    private String categoryCode;

    @TableField("category_name")
    private String categoryName;

    /**
     * taxRate is a BigDecimal, so the column's decimal value is kept exactly, without
     * floating-point rounding.
     */
    @TableField("tax_rate")
    private BigDecimal taxRate;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
