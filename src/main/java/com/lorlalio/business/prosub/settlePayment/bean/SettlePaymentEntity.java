package com.lorlalio.business.prosub.settlePayment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement's payment amount record (结算金额): the settlement it belongs to and its bill state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_payment")
public class SettlePaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("settle_id")
    private Long settleId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;
}
