package com.lorlalio.business.prosub.settlePayment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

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

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    /** 累计结算支付金额（含税/不含税）, as of this bill */
    @TableField("total_settle_payment_tax_mny")
    private BigDecimal totalSettlePaymentTaxMny;

    @TableField("total_settle_payment_mny")
    private BigDecimal totalSettlePaymentMny;

    /** the settle bill's totals before this bill, put back when it is withdrawn */
    @TableField("last_settle_payment_tax_mny")
    private BigDecimal lastSettlePaymentTaxMny;

    @TableField("last_settle_payment_mny")
    private BigDecimal lastSettlePaymentMny;
}
