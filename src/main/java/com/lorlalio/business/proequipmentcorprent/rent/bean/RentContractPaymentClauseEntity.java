/*
 * Maps one row of ejc_proequipmentcorp_rent_contract_payment_clause through MyBatis-Plus, with
 * each field bound to the column in its @TableField. It carries a pid as well as both changeId and
 * changeBid, and its accessors only store and return values without checks.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * This fixes the table name instead of letting MyBatis-Plus derive it from the class name.
 */
@TableName("ejc_proequipmentcorp_rent_contract_payment_clause")
public class RentContractPaymentClauseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "payment_content")
    private String paymentContent;

    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "pid")
    private Long pid;

    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * This is stored as given with no range check. Compare ratios with compareTo rather than
     * equals, since new BigDecimal("0.3").equals(new BigDecimal("0.30")) is false.
     */
    @TableField(value = "payment_ratio")
    private BigDecimal paymentRatio;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "change_id")
    private Long changeId;

    /**
     * The changeId accessors come first although the field is declared last, and this order has no
     * effect on the mapping.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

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

    /**
     * contractId and pid are independent Long values, and nothing here requires either to be set
     * or checks that they agree.
     */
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

    public BigDecimal getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(BigDecimal paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
