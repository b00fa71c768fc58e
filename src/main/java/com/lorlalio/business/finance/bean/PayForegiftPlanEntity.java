/*
 * MyBatis-Plus entity mapped to table ejc_finance_pay_foregift_plan, holding one plan row. The row
 * holds a payapply_id reference, a planned time, amount and scale, a memo and a creator name. Each
 * field maps to the column named in its TableField annotation. The accessors only read and write
 * the fields, with no validation or derived values.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_finance_pay_foregift_plan")
public class PayForegiftPlanEntity extends BaseEntity {


    private static final long serialVersionUID = 1L;

    @TableField("payapply_id")
    private Long payapplyId;
    @TableField("plan_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date planTime;
    @TableField("plan_mny")
    private BigDecimal planMny;
    @TableField("memo")
    private String memo;
    /**
     * The setter accepts any value, including null or negative ones; no range is enforced here.
     */
    @TableField("plan_scale")
    private BigDecimal planScale;
    @TableField("create_user_name")
    private String createUserName;

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public BigDecimal getPlanScale() {
        return planScale;
    }

    public void setPlanScale(BigDecimal planScale) {
        this.planScale = planScale;
    }

    public Long getPayapplyId() {
        return payapplyId;
    }

    public void setPayapplyId(Long payapplyId) {
        this.payapplyId = payapplyId;
    }

    public Date getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Date planTime) {
        this.planTime = planTime;
    }

    public BigDecimal getPlanMny() {
        return planMny;
    }

    public void setPlanMny(BigDecimal planMny) {
        this.planMny = planMny;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
