/*
 * MyBatis-Plus entity mapping one row of ejc_proequipment_temporary_payment_clause, which holds a
 * payment clause of a temporary-facility contract. Each field is bound to its column by
 * @TableField and exposed through plain accessors that pass values through unchanged, nulls
 * included. Unlike the two other clause entities, it stores payment_content instead of
 * clause_content and has no change_id, clause name or necessary-status columns.
 */
package com.lorlalio.business.temporary.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 临设-合同支付条款
 */
@TableName("ejc_proequipment_temporary_payment_clause")
public class TemporaryPaymentClauseEntity extends BaseEntity {

    /**
     * Fixes the serialized version, so instances serialized before a field change still
     * deserialize without an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * 名称
     */
    @TableField(value = "name")
    private String name;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 支付条款内容
     */
    @TableField(value = "payment_content")
    private String paymentContent;
    /**
     * 对应合同
     */
    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * 对应表体Id
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 对应费用变更
     */
    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * Each getter and setter is a direct field access with no validation, so a null or empty value
     * reaches the mapped column as given.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getPaymentContent() {
        return paymentContent;
    }

    public void setPaymentContent(String paymentContent) {
        this.paymentContent = paymentContent;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }
}
