/*
 * Holds one payment row of a contract change: its ids, the payment scale before and after the
 * change, and the change type.
 */
package com.lorlalio.business.proequipmentcorprent.ac.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangePaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    private Long srcTblId;

    private BigDecimal beforePaymentScale;

    private BigDecimal paymentScale;

    private String changeType;
}
