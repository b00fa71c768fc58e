/*
 * Maps a row of ejc_profinance_payment_apply_detail through MyBatis-Plus with Lombok accessors. It
 * holds the requested, deducted and actual amounts as BigDecimal.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 付款申请明细：本次向一笔结算（sourceId，结算池的来源单据）申请的金额
 */
@Data
@TableName("ejc_profinance_payment_apply_detail")
public class PaymentApplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * PaymentApplyEntity names payId as the pidName of its detail list, which ties each row to one
     * application.
     */
    private Long payId;
    private Long sourceId;
    private BigDecimal currentApplyMny;
    private BigDecimal advancePaymentDeduction;
    private BigDecimal actualApplyMny;
    private BigDecimal actualPaymentMny;
}
