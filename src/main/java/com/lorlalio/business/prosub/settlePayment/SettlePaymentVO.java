/*
 * View object of a settlement payment bill that carries its settlement id, bill code and bill
 * state, with Lombok accessors.
 */
package com.lorlalio.business.prosub.settlePayment;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettlePaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private String billCode;

    private Integer billState;
}
