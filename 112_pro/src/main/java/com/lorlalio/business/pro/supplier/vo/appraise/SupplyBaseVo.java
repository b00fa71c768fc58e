/*
 * Serializable per-supply aggregate: a supply id, a map of TypeBaseVo keyed by String, a
 * BigDecimal sum, an Integer count and a set of project ids. Only projectIds starts initialised,
 * and every other field stays null until its setter runs.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SupplyBaseVo implements Serializable {

    private Long supplyId;

    private Map<String, TypeBaseVo> typeBaseMap;

    private BigDecimal sumMny;

    private Integer count;

    /**
     * Starts as an empty HashSet so addProjectIds works without a prior setter call, and adding
     * the same id twice keeps a single entry.
     */
    private Set<Long> projectIds = new HashSet<>();

    public void addProjectIds(Long projectId) {
        this.projectIds.add(projectId);
    }

    public Set<Long> getProjectIds() {
        return projectIds;
    }

    /**
     * Passing null here makes any later addProjectIds call throw NullPointerException, since that
     * method adds straight into this field.
     */
    public void setProjectIds(Set<Long> projectIds) {
        this.projectIds = projectIds;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Long supplyId) {
        this.supplyId = supplyId;
    }

    public Map<String, TypeBaseVo> getTypeBaseMap() {
        return typeBaseMap;
    }

    public void setTypeBaseMap(Map<String, TypeBaseVo> typeBaseMap) {
        this.typeBaseMap = typeBaseMap;
    }

    public BigDecimal getSumMny() {
        return sumMny;
    }

    public void setSumMny(BigDecimal sumMny) {
        this.sumMny = sumMny;
    }
}
