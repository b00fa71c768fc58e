/*
 * Describes a supplier grade level over BaseVO fields: a name, whether bidding entry is allowed,
 * an ordering weight and an investigate flag, all as nullable wrapper types.
 */
package com.lorlalio.business.pro.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class GradeVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * 等级名称
     */
    private String name;
    /**
     * 是否投标准入
     */
    private Boolean allowInCanUse;
    /**
     * 升序
     */
    private Integer weight;
    /**
     * A Boolean wrapper with no documentation; like allowInCanUse it may be null, so checks should
     * not unbox it directly.
     */
    private Boolean investigate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAllowInCanUse() {
        return allowInCanUse;
    }

    public void setAllowInCanUse(Boolean allowInCanUse) {
        this.allowInCanUse = allowInCanUse;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Boolean getInvestigate() {
        return investigate;
    }

    public void setInvestigate(Boolean investigate) {
        this.investigate = investigate;
    }
}
