/*
 * Carries a plate number, an organisation id and a delivery time as a plain value object built on
 * BaseVO. Its getters and setters only store and return the fields.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class Purchasedetil extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 车牌号
     */
    private String numberPlate;

    /**
     * 组织
     */
    private Long orgId;

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * 日期
     */
    private Date deliveryTime;


    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
