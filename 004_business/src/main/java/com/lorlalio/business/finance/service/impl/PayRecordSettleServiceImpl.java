/*
 * Spring service for settlement pay records that adds nothing of its own. Its operations are
 * inherited from BaseServiceImpl, bound to PayRecordSettleMapper and PayRecordSettleEntity.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayRecordSettleEntity;
import com.lorlalio.business.finance.mapper.PayRecordSettleMapper;
import com.lorlalio.business.finance.service.IPayRecordSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("payRecordSettleService")
public class PayRecordSettleServiceImpl extends BaseServiceImpl<PayRecordSettleMapper, PayRecordSettleEntity> implements IPayRecordSettleService {

}
