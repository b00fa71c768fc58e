/*
 * Service for payment apply detail lines, which link a payment application to settlement documents
 * by source id. It totals what has been applied against one settlement and refreshes a
 * settlement's remaining applicable amount. When an application is released, it gives amounts back
 * to the linked settlements.
 */
package com.lorlalio.business.steelstructure.finance.service;

import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

public interface IPaymentApplyDetailService extends IBaseService<PaymentApplyDetailEntity> {

    /**
    * @Description 查询当前结算单已申请金额
    * @Param sourceId 结算单ID
    */
    BigDecimal queryAlreadyApplyMny(String sourceId);

    /**
     * @Description 设置结算单剩余可申请金额
     * @Param settlePoolVO 结算单
     */
    SettlePoolVO setResidueMny(SettlePoolVO settlePoolVO);

    /**
    * @Description 释放结算单剩余可申请金额
    * @Param entity -申请单对象
    */
    boolean releaseApplyList(PaymentApplyEntity entity);

}
