/*
 * Spring service for the payment-to-settlement link rows, with all queries and saves inherited
 * from BaseServiceImpl over PayContractSettleMapper; writeBackSumApplyMny lists these rows by
 * payapply_id.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.mapper.PayContractSettleMapper;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PayContractSettleServiceImpl extends BaseServiceImpl<PayContractSettleMapper, PayContractSettleEntity> implements IPayContractSettleService {

}
