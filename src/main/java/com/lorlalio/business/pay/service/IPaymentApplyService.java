/*
 * Service contract for payment applications: the inherited base operations plus an organization
 * reminder query, which PaymentApplyServiceImpl implements and the controller exposes.
 */
package com.lorlalio.business.pay.service;

import com.lorlalio.business.pay.bean.PaymentApplyEntity;
import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IPaymentApplyService extends IBaseService<PaymentApplyEntity> {
    List<PaymentApplyVO> queryRemindByOrgId(Long orgId);
}
