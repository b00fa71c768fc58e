/*
 * Serializable pair of Integer weights; both are boxed, so either may be null when unset, and
 * there is no logic beyond the accessors.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;

public class CalRuleVo implements Serializable {
    private Integer newWeight;

    private Integer newErrWeight;

    public Integer getNewWeight() {
        return newWeight;
    }

    public void setNewWeight(Integer newWeight) {
        this.newWeight = newWeight;
    }

    public Integer getNewErrWeight() {
        return newErrWeight;
    }

    public void setNewErrWeight(Integer newErrWeight) {
        this.newErrWeight = newErrWeight;
    }
}
