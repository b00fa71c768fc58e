/*
 * MyBatis-Plus entity for one row of the ejc_conbase_contract_pool_payment_node table. Each field
 * is tied to its column by @TableField, and plain getters and setters expose the fields. Common
 * columns come from BaseEntity.
 */
package com.lorlalio.business.contractbase.pool.contractpool.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 关联合同付款节点表
 */
@TableName("ejc_conbase_contract_pool_payment_node")
public class ContractSubPaymentNodeEntity extends BaseEntity{

    /**
     * Fixes the serialized form's version id, so instances written before a field change can still
     * be read afterwards.
     */
    private static final long serialVersionUID = -1956951992722604437L;

    /**
     * Holds the "pid" column as a Long; it is null until it is set or loaded.
     */
    @TableField(value = "pid")
    private Long pid;

    @TableField(value = "payment_node_name")
    private String paymentNodeName;

    /**
     * Tax-inclusive total of actual payments, kept as BigDecimal so monetary amounts avoid
     * floating-point rounding.
     */
    @TableField(value = "total_actual_pay_rec_tax")
    private BigDecimal totalActualPayRecTax;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "source_id")
    private Long sourceId;


    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getPaymentNodeName() {
        return paymentNodeName;
    }

    public void setPaymentNodeName(String paymentNodeName) {
        this.paymentNodeName = paymentNodeName;
    }

    public BigDecimal getTotalActualPayRecTax() {
        return totalActualPayRecTax;
    }

    public void setTotalActualPayRecTax(BigDecimal totalActualPayRecTax) {
        this.totalActualPayRecTax = totalActualPayRecTax;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }


}
