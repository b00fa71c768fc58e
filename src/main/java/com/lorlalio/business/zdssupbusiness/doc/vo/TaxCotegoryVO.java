/*
 * Carries a tax category's code, name and rate plus a list of ids, extending BaseVO with
 * hand-written accessors rather than Lombok.
 */
package com.lorlalio.business.zdssupbusiness.doc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A tax category; ids are the categories a delete names.
 */
public class TaxCotegoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String categoryCode;

    private String categoryName;

    /**
     * BigDecimal keeps the rate exact, so a value such as 0.13 is not turned into a nearby binary
     * fraction.
     */
    private BigDecimal taxRate;

    /**
     * Starts as an empty list, so getIds stays non-null until setIds is passed null; setIds stores
     * the caller's list itself, not a copy.
     */
    private List<Long> ids = new ArrayList<>();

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

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}
