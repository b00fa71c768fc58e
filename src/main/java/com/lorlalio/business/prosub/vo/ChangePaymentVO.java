/*
 * Holds one payment-term row of a change: the payment scale after and before the change, its
 * change type, and the source row id.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangePaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long srcTblId;

    private Long changeId;

    private BigDecimal paymentScale;

    private BigDecimal beforePaymentScale;

    private String changeType;
}
