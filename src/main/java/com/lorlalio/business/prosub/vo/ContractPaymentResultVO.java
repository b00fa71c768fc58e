/*
 * Pairs a contract id with its payment terms and its payment applications.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同的付款条款与付款申请
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractPaymentResultVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private List<ContractPaymentVO> paymentList;

    /**
     * The explicit import makes this the pay.vo PaymentApplyVO, not the prosub.vo class of the
     * same name in this package.
     */
    private List<PaymentApplyVO> paymentApplyList;
}
