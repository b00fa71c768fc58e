/*
 * Spring bean "refundDepositService" that binds RefundDepositEntity to RefundDepositMapper through
 * BaseServiceImpl. It declares no members of its own, so all its behaviour comes from that base
 * class and IRefundDepositService.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.RefundDepositEntity;
import com.lorlalio.business.procurement.perform.mapper.RefundDepositMapper;
import com.lorlalio.business.procurement.perform.service.IRefundDepositService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("refundDepositService")
public class RefundDepositServiceImpl extends BaseServiceImpl<RefundDepositMapper, RefundDepositEntity> implements IRefundDepositService {
}
