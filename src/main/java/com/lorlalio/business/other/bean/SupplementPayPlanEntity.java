/*
 * Maps rows of the ejc_other_contract_pay_plan table for MyBatis-Plus: each field is bound to its
 * column by @TableField, columns shared with other entities come from BaseEntity, and plain
 * getters and setters expose the fields.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 补充合同付款计划实体类
 *
 */
@TableName(value = "ejc_other_contract_pay_plan")
public class SupplementPayPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "org_id")
    private Long orgId;

    /**
     * Ties the plan line to the contract it belongs to, alongside orgId for the owning
     * organization.
     */
    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "pay_plan_name")
    private String payPlanName;

    /**
     * Held as BigDecimal so the rate keeps its exact decimal value instead of being rounded as a
     * floating-point number.
     */
    @TableField(value = "pay_rate")
    private BigDecimal payRate;

    @TableField(value = "pay_memo")
    private String payMemo;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getPayPlanName() {
        return payPlanName;
    }

    public void setPayPlanName(String payPlanName) {
        this.payPlanName = payPlanName;
    }

    public BigDecimal getPayRate() {
        return payRate;
    }

    public void setPayRate(BigDecimal payRate) {
        this.payRate = payRate;
    }

    public String getPayMemo() {
        return payMemo;
    }

    public void setPayMemo(String payMemo) {
        this.payMemo = payMemo;
    }

}
