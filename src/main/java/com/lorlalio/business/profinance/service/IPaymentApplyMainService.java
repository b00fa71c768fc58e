/*
 * Service contract for PaymentApplyMainEntity. It adds save-or-update, a detail query by id and a
 * batch delete of VOs reported as a Boolean, plus a reset that recomputes one main bill and
 * returns the entity.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.PaymentApplyMainEntity;
import com.lorlalio.business.profinance.vo.PaymentApplyMainVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPaymentApplyMainService extends IBaseService<PaymentApplyMainEntity> {

    PaymentApplyMainVO saveOrUpdate(PaymentApplyMainVO saveOrUpdateVO);

    PaymentApplyMainVO queryDetail(Long id);

    Boolean delete(List<PaymentApplyMainVO> vos);

    /** 按其下付款申请重算主单的实付、释放金额与付款状态 */
    PaymentApplyMainEntity resetMain(Long id);
}
