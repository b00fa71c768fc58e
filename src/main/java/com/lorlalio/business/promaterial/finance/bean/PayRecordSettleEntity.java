/*
 * Maps one row of ejc_promaterial_pay_record_settle: the share of one payment record (recordId)
 * that went to one settlement (settleId) of a request (payapplyId), with the paid and returned
 * amounts.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The part of a payment that went to one settlement of its request.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_pay_record_settle")
public class PayRecordSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long recordId;
    private BigDecimal settlePayMny;
    private BigDecimal returnPayMny;

    private Long payapplyId;
    private Long settleId;
    private BigDecimal settleApplyMny;
}
