/*
 * Holds one investor's residual property amount within owners' equity, linked to its parent
 * main-table record by pid; the class has only getters and setters and does no computation.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * @ClassName: ResidualPropertyVO
 * @Description: 所有者权益-剩余产权
 */
public class ResidualPropertyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**出资方名称*/
    private String captailName;
    /**剩余产权(万元)*/
    private BigDecimal residualProperty;
    /**剩余产权大写*/
    private String residualPropertyBig;
    /**关联生产性投入产出表主表ID*/
    private Long pid;

    public String getCaptailName() {
        return captailName;
    }

    public void setCaptailName(String captailName) {
        this.captailName = captailName;
    }

    public BigDecimal getResidualProperty() {
        return residualProperty;
    }

    /**
     * The amount is in units of ten thousand yuan, so 12.5 stands for 125,000 yuan;
     * residualPropertyBig is stored separately and is not updated from it.
     */
    public void setResidualProperty(BigDecimal residualProperty) {
        this.residualProperty = residualProperty;
    }

    public String getResidualPropertyBig() {
        return residualPropertyBig;
    }

    public void setResidualPropertyBig(String residualPropertyBig) {
        this.residualPropertyBig = residualPropertyBig;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
