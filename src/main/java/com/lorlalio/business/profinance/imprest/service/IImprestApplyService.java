/*
 * Service contract for imprest applications: recording a payment against one application, and
 * recomputing repayment figures for several applications after repayments change.
 */
package com.lorlalio.business.profinance.imprest.service;

import com.lorlalio.business.profinance.imprest.bean.ImprestApplyEntity;
import com.lorlalio.business.profinance.imprest.vo.ImprestApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
*
* 借款申请 服务接口类
*
*/
public interface IImprestApplyService extends IBaseService<ImprestApplyEntity> {

    /**
     * Adds payMnyActual to the stored paid amount and returns the updated application as a VO.
     */
    ImprestApplyVO syncPayment(Long id, BigDecimal payMnyActual);

    Boolean updateApplyList(List<Long> sourceIds);
}
