/*
 * Describes one undertaking party attached to a main-table record through pid: its name, nature,
 * regulator, equity share and a financial-capital indicator, held as plain properties on BaseVO
 * with no logic.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * @ClassName: UndertakerVO
 * @Description: 生产性投入产出表主表-承接方
 */
public class UndertakerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 名称*/
    private String name;
    /**是否为金融资本投入*/
    private String inOutCaptail;
    /**承接方名称ID*/
    private Long undertakerNameId;
    /**承接方名称*/
    private String undertakerName;
    /**承接方性质*/
    private String undertakerNature;
    /**承接方监管机构*/
    private String undertakerRegulatoryBodies;
    /**承接方股权比例(%)*/
    private BigDecimal undertakerEquityRatio;
    /**关联生产性投入产出表主表ID*/
    private Long pid;

    public String getName() {
        return name;
    }

    /**
     * name and undertakerName are independent fields, so setting one leaves the other unchanged;
     * undertakerNameId is a third, separate value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getInOutCaptail() {
        return inOutCaptail;
    }

    /**
     * The yes/no answer is held as a String, so its values are whatever the caller supplies;
     * nothing here converts or checks it.
     */
    public void setInOutCaptail(String inOutCaptail) {
        this.inOutCaptail = inOutCaptail;
    }

    public Long getUndertakerNameId() {
        return undertakerNameId;
    }

    public void setUndertakerNameId(Long undertakerNameId) {
        this.undertakerNameId = undertakerNameId;
    }

    public String getUndertakerName() {
        return undertakerName;
    }

    public void setUndertakerName(String undertakerName) {
        this.undertakerName = undertakerName;
    }

    public String getUndertakerNature() {
        return undertakerNature;
    }

    public void setUndertakerNature(String undertakerNature) {
        this.undertakerNature = undertakerNature;
    }

    public String getUndertakerRegulatoryBodies() {
        return undertakerRegulatoryBodies;
    }

    public void setUndertakerRegulatoryBodies(String undertakerRegulatoryBodies) {
        this.undertakerRegulatoryBodies = undertakerRegulatoryBodies;
    }

    public BigDecimal getUndertakerEquityRatio() {
        return undertakerEquityRatio;
    }

    /**
     * A percentage as entered, so 51 stands for 51%; it is stored without any range check or scale
     * adjustment.
     */
    public void setUndertakerEquityRatio(BigDecimal undertakerEquityRatio) {
        this.undertakerEquityRatio = undertakerEquityRatio;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
