package com.lorlalio.business.payment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_payment_apply")
public class PaymentApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField(exist = false)
    private List<PaymentApplyDetailEntity> paymentApplyDetailList = new ArrayList<>();

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("settle_num")
    private BigDecimal settleNum;
}
