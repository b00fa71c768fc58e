/*
 * Groups seven Integer counters on top of whatever BaseVO supplies, each stored and returned
 * unchanged through its own getter and setter, with no computation or checks.
 */
package com.lorlalio.business.panhuo.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class WorkVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    //待申请资产
    private Integer zcNums;
    private Integer qgNums;
    private Integer addressNums;
    private Integer buyIngNums;
    private Integer SellIngNums;
    private Integer goodsNums;
    private Integer wbuyNums;

    /**
     * Each counter is a boxed Integer that stays null until set, so code that adds or compares
     * them must handle null to avoid an unboxing NullPointerException.
     */
    public Integer getZcNums() {
        return zcNums;
    }

    public void setZcNums(Integer zcNums) {
        this.zcNums = zcNums;
    }

    public Integer getQgNums() {
        return qgNums;
    }

    public void setQgNums(Integer qgNums) {
        this.qgNums = qgNums;
    }

    public Integer getAddressNums() {
        return addressNums;
    }

    public void setAddressNums(Integer addressNums) {
        this.addressNums = addressNums;
    }

    public Integer getBuyIngNums() {
        return buyIngNums;
    }

    public void setBuyIngNums(Integer buyIngNums) {
        this.buyIngNums = buyIngNums;
    }

    public Integer getSellIngNums() {
        return SellIngNums;
    }

    /**
     * No this. is needed because the parameter sellIngNums differs in case from the field
     * SellIngNums, so the field is not shadowed.
     */
    public void setSellIngNums(Integer sellIngNums) {
        SellIngNums = sellIngNums;
    }

    public Integer getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(Integer goodsNums) {
        this.goodsNums = goodsNums;
    }

    public Integer getWbuyNums() {
        return wbuyNums;
    }

    public void setWbuyNums(Integer wbuyNums) {
        this.wbuyNums = wbuyNums;
    }
}
