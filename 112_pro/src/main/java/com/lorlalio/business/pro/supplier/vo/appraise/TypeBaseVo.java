/*
 * Serializable holder for one contract type and detail type under a supply id, with a BigDecimal
 * amount and a map of ProjectBaseVo keyed by Long. Every field starts null, and the class only
 * stores and returns values.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class TypeBaseVo implements Serializable {

    private String contractType;

    private String contractDetailType;

    private Long supplyId;

    /**
     * The setter keeps the map reference it is given, so changes made through that reference or
     * through the getter's result show up here.
     */
    private Map<Long, ProjectBaseVo> projectMap;

    private BigDecimal typeMny;

    public String getContractDetailType() {
        return contractDetailType;
    }

    public void setContractDetailType(String contractDetailType) {
        this.contractDetailType = contractDetailType;
    }

    public BigDecimal getTypeMny() {
        return typeMny;
    }

    public void setTypeMny(BigDecimal typeMny) {
        this.typeMny = typeMny;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public Long getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Long supplyId) {
        this.supplyId = supplyId;
    }

    public Map<Long, ProjectBaseVo> getProjectMap() {
        return projectMap;
    }

    public void setProjectMap(Map<Long, ProjectBaseVo> projectMap) {
        this.projectMap = projectMap;
    }

}
