/*
 * Serializable holder that pairs one BigDecimal grade value with a list of ContVo children; it has
 * no logic beyond plain getters and setters.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ResultContVo implements Serializable {

    private BigDecimal subGcGrade;

    /**
     * The list is stored by reference and stays null until setChildren runs.
     */
    private List<ContVo> children;

    public BigDecimal getSubGcGrade() {
        return subGcGrade;
    }

    public void setSubGcGrade(BigDecimal subGcGrade) {
        this.subGcGrade = subGcGrade;
    }

    public List<ContVo> getChildren() {
        return children;
    }

    public void setChildren(List<ContVo> children) {
        this.children = children;
    }
}
