/*
 * Serializable record of a BigDecimal grade against a Long project id.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProjectSubVo implements Serializable {

    private Long supplyId;

    private Long prijectId;

    /**
     * BigDecimal keeps the grade exact; it stays null until setSubGrade runs.
     */
    private BigDecimal subGrade;

    public Long getPrijectId() {
        return prijectId;
    }

    public void setPrijectId(Long prijectId) {
        this.prijectId = prijectId;
    }

    public BigDecimal getSubGrade() {
        return subGrade;
    }

    public void setSubGrade(BigDecimal subGrade) {
        this.subGrade = subGrade;
    }
}
