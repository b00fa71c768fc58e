/*
 * View object for one cost line of a payment application, holding previous-period and
 * current-period amounts and ratios. The pid and children fields let lines form a tree. Every
 * accessor reads or assigns its field directly, with no validation or copying.
 */
package com.lorlalio.business.pay.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public  class PaymentApplyDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 创建用户的id
     */
    private Long createUserId;
    /**
     * 付款单id
     */
    private Long payId;
    /**
     * 成本科目
     */
    private String costItem;
    /**
     * 上期金额
     */
    private BigDecimal lasttimeAmount;
    /**
     * 上期比例
     */
    private BigDecimal lasttimeScale;
    /**
     * 本期（月）完成产值
     */
    private BigDecimal currentMoney;
    /**
     * 结算金额
     */
    private BigDecimal currentAmount;
    /**
     * 工程支出比例
     */
    private BigDecimal currentScale;

    /**
     * Id of the parent line. Nothing in this class links it to children, which are filled
     * separately.
     */
    private Long pid;

    /**
     * Starts as an empty mutable list, so a new object reports no children instead of null.
     */
    private List<PaymentApplyDetailVO> children = new ArrayList<>();

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Ties the line to its payment application. PaymentApplyServiceImpl's detail query filters on
     * a payId parameter of the same name.
     */
    public Long getPayId() {
        return payId;
    }

    public void setPayId(Long payId) {
        this.payId = payId;
    }

    public String getCostItem() {
        return costItem;
    }

    public void setCostItem(String costItem) {
        this.costItem = costItem;
    }

    public BigDecimal getLasttimeAmount() {
        return lasttimeAmount;
    }

    public void setLasttimeAmount(BigDecimal lasttimeAmount) {
        this.lasttimeAmount = lasttimeAmount;
    }

    public BigDecimal getLasttimeScale() {
        return lasttimeScale;
    }

    public void setLasttimeScale(BigDecimal lasttimeScale) {
        this.lasttimeScale = lasttimeScale;
    }

    public BigDecimal getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(BigDecimal currentMoney) {
        this.currentMoney = currentMoney;
    }

    public BigDecimal getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(BigDecimal currentAmount) {
        this.currentAmount = currentAmount;
    }

    public BigDecimal getCurrentScale() {
        return currentScale;
    }

    public void setCurrentScale(BigDecimal currentScale) {
        this.currentScale = currentScale;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Returns the live list, not a copy, so additions made through it change this object.
     */
    public List<PaymentApplyDetailVO> getChildren() {
        return children;
    }

    /**
     * Stores the given list by reference and accepts null, which removes the empty-list default.
     */
    public void setChildren(List<PaymentApplyDetailVO> children) {
        this.children = children;
    }
}
