/*
 * Service contract for PaymentApplyDetailEntity that adds three settlement operations. They are a
 * BigDecimal lookup by a String source id, a fill-in on a SettlePoolVO that returns it, and a
 * release keyed by a PaymentApplyEntity that reports success as a boolean.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

public interface IPaymentApplyDetailService extends IBaseService<PaymentApplyDetailEntity> {

    /** 结算单（sourceId）已申请金额 */
    BigDecimal queryAlreadyApplyMny(String sourceId);

    /** 结算单剩余可申请金额 */
    SettlePoolVO setResidueMny(SettlePoolVO settlePoolVO);

    /** 关闭付款申请时把未支付的申请金额退回结算单 */
    boolean releaseApplyList(PaymentApplyEntity entity);
}
