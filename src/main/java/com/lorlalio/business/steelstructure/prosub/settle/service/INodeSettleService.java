/*
 * Declares a SettleEntity service with mnyCtrl and numCtrl checks, each returning a ParamsCheckVO.
 * It also sets a payment flag by settle and period id and reads payment records by settle id.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INodeSettleService extends IBaseService<SettleEntity> {

    ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean checkFlag);

    ParamsCheckVO numCtrl(SettleVO settleVO, Boolean checkFlag);

    /**
     * 当付款信息流程审批通过或付款单提交/审批通过时，更新结算单的付款状态信息
     * @param settleId
     * @param periodId
     * @return
     */
    Boolean addSettlePaymentFlag(Long settleId, Long periodId);

    SettleVO querySettlePaymentRecord(Long settleId);
}
