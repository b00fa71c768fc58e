/*
 * Holds one price entry with its effective date kept twice, as a Date in activeDateCom and as a
 * String in activeDate; nothing here keeps the two in step.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class ReportCorpPcDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date activeDateCom;

    private String activeDate;
    //价格
    private BigDecimal price;

    public Date getActiveDateCom() {
        return activeDateCom;
    }

    public void setActiveDateCom(Date activeDateCom) {
        this.activeDateCom = activeDateCom;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Stores the given reference as it is, null included.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
