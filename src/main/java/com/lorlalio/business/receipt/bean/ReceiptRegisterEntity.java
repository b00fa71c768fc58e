/*
 * Maps one row of ejc_profinance_receipt_register onto BaseEntity's common columns plus bill
 * state, project id, received amount, amount still to write off and receipt date;
 * ReceiptRegisterApi converts lists of it to and from ReceiptRegisterVO with BeanMapper.
 */
package com.lorlalio.business.receipt.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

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

    /** 待核销金额 */
    @TableField("un_mny")
    private BigDecimal unMny;

    /** 收款日期 */
    @TableField("receipt_date")
    private Date receiptDate;
}
