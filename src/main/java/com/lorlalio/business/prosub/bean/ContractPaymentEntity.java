/*
 * Maps one row of ejc_prosub_contract_payment, tying a payment scale to a contract id and a change
 * bid column.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_contract_payment")
public class ContractPaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_bid")
    private Long changeBid;

    @TableField("contract_id")
    private Long contractId;

    /**
     * The generated equals compares this with BigDecimal.equals, so scale counts and 0.5 differs
     * from 0.50.
     */
    @TableField("payment_scale")
    private BigDecimal paymentScale;
}
