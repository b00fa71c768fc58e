package com.lorlalio.business.receipt.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收款登记
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_receipt_register")
public class ReceiptRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    /** 收款金额 */
    @TableField("sum_received_mny")
    private BigDecimal sumReceivedMny;
}
