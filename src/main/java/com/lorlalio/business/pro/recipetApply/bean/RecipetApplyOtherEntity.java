/*
 * Holds one row of the ejc_receipt_apply_other table for MyBatis-Plus: a cost name, an amount and
 * a memo, tied to an application through applyId. The class has no logic, and its setters store
 * their arguments unchanged, including null.
 */
package com.lorlalio.business.pro.recipetApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 收款申请-其他费用
 */
@TableName("ejc_receipt_apply_other")
public class RecipetApplyOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "apply_id")
    private Long applyId;

    @TableField(value = "memo")
    private String memo;

    /**
     * Unlike the other receipt-apply rows, this one carries a single amount with no tax amount,
     * source id or bill code beside it.
     */
    @TableField(value = "the_apply_mny")
    private BigDecimal theApplyMny;

    @TableField(value = "cost_name")
    private String costName;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getTheApplyMny() {
        return theApplyMny;
    }

    public void setTheApplyMny(BigDecimal theApplyMny) {
        this.theApplyMny = theApplyMny;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }
}
