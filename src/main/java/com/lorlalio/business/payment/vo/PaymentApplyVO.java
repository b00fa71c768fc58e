package com.lorlalio.business.payment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PaymentApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
}
