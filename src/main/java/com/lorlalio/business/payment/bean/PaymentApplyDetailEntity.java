/*
 * Maps one row of the ejc_payment_apply_detail table: a single cost-item line of a payment
 * application, with its amounts held as BigDecimal. Rows form a two-level tree. payId ties every
 * row to its application and pid ties a child row to its parent detail row. children is marked
 * exist = false, so it is not a column; it is an in-memory list that the controller walks when
 * saving and fills from the built tree when reading.
 */
package com.lorlalio.business.payment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@TableName("ejc_payment_apply_detail")
public class PaymentApplyDetailEntity extends BaseEntity{

    private static final long serialVersionUID = 1L;

    @TableField("create_user_id")
    private Long createUserId;
    /** 付款申请主表id */
    @TableField("pay_id")
    private Long payId;
    /** 费用项 */
    @TableField("cost_item")
    private String costItem;
    @TableField("lasttime_amount")
    private BigDecimal lasttimeAmount;
    @TableField("lasttime_scale")
    private BigDecimal lasttimeScale;
    @TableField("current_money")
    private BigDecimal currentMoney;
    @TableField("current_amount")
    private BigDecimal currentAmount;
    @TableField("current_scale")
    private BigDecimal currentScale;
    /**
     * For a child row this holds the id of its parent detail row; PaymentApplyController sets it
     * only after the parent has been saved and has an id. When reading, an empty pid leaves the
     * row at the top level of the tree.
     */
    @TableField("pid")
    private Long pid;
    /**
     * 子级
     */
    @TableField(exist = false)
    private List<PaymentApplyDetailEntity> children = new ArrayList<>();


    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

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
     * Returns the field itself, so a caller that sorts or adds to the list changes this entity's
     * children.
     */
    public List<PaymentApplyDetailEntity> getChildren() {
        return children;
    }

    /**
     * Replaces the list reference; passing null makes getChildren return null, which the
     * controller's save and read paths check for before iterating or sorting.
     */
    public void setChildren(List<PaymentApplyDetailEntity> children) {
        this.children = children;
    }
}
