/*
 * Serializable per-supply grade record: an overall BigDecimal grade, two further BigDecimal
 * grades, an Integer count and a map of ProjectSubVo keyed by Long. It only stores values, so
 * every field is null until its setter runs.
 */
package com.lorlalio.business.pro.supplier.vo.appraise;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class SupplySubVo implements Serializable {

    private Long supplyId;

    private BigDecimal subGrade;

    private BigDecimal gcSubGrade;

    private BigDecimal sjSubGrade;

    /**
     * Keyed by Long, matching the Long project id that ProjectSubVo carries; the setter stores the
     * map reference as given.
     */
    private Map<Long, ProjectSubVo> projectMap;

    private Integer num;

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public BigDecimal getGcSubGrade() {
        return gcSubGrade;
    }

    public void setGcSubGrade(BigDecimal gcSubGrade) {
        this.gcSubGrade = gcSubGrade;
    }

    public BigDecimal getSjSubGrade() {
        return sjSubGrade;
    }

    public void setSjSubGrade(BigDecimal sjSubGrade) {
        this.sjSubGrade = sjSubGrade;
    }

    public Long getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(Long supplyId) {
        this.supplyId = supplyId;
    }

    public BigDecimal getSubGrade() {
        return subGrade;
    }

    public void setSubGrade(BigDecimal subGrade) {
        this.subGrade = subGrade;
    }

    public Map<Long, ProjectSubVo> getProjectMap() {
        return projectMap;
    }

    public void setProjectMap(Map<Long, ProjectSubVo> projectMap) {
        this.projectMap = projectMap;
    }
}
