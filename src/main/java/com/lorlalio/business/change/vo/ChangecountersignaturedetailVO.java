/*
 * Carries one countersignature detail row as plain nullable values. The row ties a bill,
 * identified by its own code and state, to a master record through mid and to one related bill
 * through that bill's id, name and code, with no checks or derived values.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * @className : ChangecountersignaturedetailVO
 * @description : 会签VO
 */

public class ChangecountersignaturedetailVO extends BaseVO {

    /**
     * Fixes the Java serialization version at 1 for streams of this type.
     */
    private static final long serialVersionUID = 1L;

    //主表id
    private Long mid;
    //原始单据iD
    private Long originalId;
    //单据编号
    private String billCode;
    //状态
    private Integer billState;
    //关联单据id
    private Long linkBillId;
    //关联单据名称
    private String linkBillName;
    //关联单据编号
    private String linkBillCode;

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns the state as a boxed Integer, null when unset. The meaning of each number is not
     * defined in this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * The linked bill's id, name and code are set separately, so nothing here keeps them
     * describing the same bill.
     */
    public Long getLinkBillId() {
        return linkBillId;
    }

    public void setLinkBillId(Long linkBillId) {
        this.linkBillId = linkBillId;
    }

    public String getLinkBillName() {
        return linkBillName;
    }

    public void setLinkBillName(String linkBillName) {
        this.linkBillName = linkBillName;
    }

    public String getLinkBillCode() {
        return linkBillCode;
    }

    public void setLinkBillCode(String linkBillCode) {
        this.linkBillCode = linkBillCode;
    }
}
