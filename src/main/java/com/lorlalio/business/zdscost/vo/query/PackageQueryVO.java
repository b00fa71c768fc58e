/*
 * Holds a package lookup keyed by one budget id plus separate lists of material-pack and
 * engineering-pack codes. Setters store the caller's list reference and getters hand the same
 * reference back, so later changes on either side are shared.
 */
package com.lorlalio.business.zdscost.vo.query;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

@ApiModel("包查询")
public class PackageQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set, since there is no default budget.
     */
    private Long budgetId;

    /**
     * May be null or empty; nothing here distinguishes the two.
     */
    private List<String> materialPackCodes;

    private List<String> engineeringPackCodes;

    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public List<String> getMaterialPackCodes() {
        return materialPackCodes;
    }

    public void setMaterialPackCodes(List<String> materialPackCodes) {
        this.materialPackCodes = materialPackCodes;
    }

    public List<String> getEngineeringPackCodes() {
        return engineeringPackCodes;
    }

    public void setEngineeringPackCodes(List<String> engineeringPackCodes) {
        this.engineeringPackCodes = engineeringPackCodes;
    }
}
