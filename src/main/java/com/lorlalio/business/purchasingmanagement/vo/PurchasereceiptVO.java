/*
 * Used as the request body for PurchaseListApi.purchasereceiptDetil, carrying a plate number and a
 * material plan id. Its accessors only store and return the values.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class PurchasereceiptVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 车牌号
     */
    private String numberPlate;

    /**
     * 物料计划
     */
    private Long materialplanId;

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public Long getMaterialplanId() {
        return materialplanId;
    }

    public void setMaterialplanId(Long materialplanId) {
        this.materialplanId = materialplanId;
    }
}
