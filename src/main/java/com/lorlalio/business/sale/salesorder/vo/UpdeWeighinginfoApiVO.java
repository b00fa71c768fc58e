/*
 * Carries a net-weight change for one vehicle weighing: plate number, production task ID,
 * organization ID and net weight, with plain accessors on top of BaseVO.
 */
package com.lorlalio.business.sale.salesorder.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 计量信息明细 第三方接口用
 *
 */
public class UpdeWeighinginfoApiVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * The plate is stored as given; nothing here checks its format or that it is present.
     */
    private String numberPlate;
    /**
     * 生产任务ID
     */
    private Long productiontaskId;
    /**
     * 组织ID
     */
    private Long orgId;

    /*
     * 净重
     */
    private BigDecimal netweight;

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public Long getProductiontaskId() {
        return productiontaskId;
    }

    public void setProductiontaskId(Long productiontaskId) {
        this.productiontaskId = productiontaskId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getNetweight() {
        return netweight;
    }

    /**
     * The net weight is stored as passed; nothing here derives it from gross and tare weights,
     * which this class does not hold.
     */
    public void setNetweight(BigDecimal netweight) {
        this.netweight = netweight;
    }
}
