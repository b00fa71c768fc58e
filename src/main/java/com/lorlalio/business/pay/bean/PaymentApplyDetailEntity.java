/*
 * Persistent record for one payment apply detail line, mapped to table columns by MyBatis-Plus
 * annotations. It holds the parent payment apply id, a cost item, earlier and current paid amounts
 * and ratios, and a parent cost item id. The pid column and the non-persistent children list let
 * lines be arranged as a tree in memory. The class only stores values and derives none of them
 * from the others.
 */
package com.lorlalio.business.pay.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@TableName("ejc_payment_apply_detail")
public class PaymentApplyDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField("create_user_id")
    private Long createUserId;
    /**
     * 付款申请单ID  付款申请单表ViewMapping:id
     */
    @TableField("pay_id")
    private Long payId;
    /**
     * 费用项
     */
    @TableField("cost_item")
    private String costItem;
    /**
     * 以前累计已付
     */
    @TableField("lasttime_amount")
    private BigDecimal lasttimeAmount;
    /**
     * 以前累计已付比例
     */
    @TableField("lasttime_scale")
    private BigDecimal lasttimeScale;
    /**
     * 本次申请金额
     */
    @TableField("current_money")
    private BigDecimal currentMoney;
    /**
     * 累计已付
     */
    @TableField("current_amount")
    private BigDecimal currentAmount;
    /**
     * 累计已付比例
     */
    @TableField("current_scale")
    private BigDecimal currentScale;
    /**
     * 上级费用项
     */
    @TableField("pid")
    private Long pid;

    /**
     * exist = false keeps children out of every insert, update and select. It starts as an empty
     * list, so getChildren returns non-null until setChildren is passed null.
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

    public List<PaymentApplyDetailEntity> getChildren() {
        return children;
    }

    /**
     * Stores the given list reference rather than a copy, so later changes to the passed list show
     * through getChildren.
     */
    public void setChildren(List<PaymentApplyDetailEntity> children) {
        this.children = children;
    }
}
