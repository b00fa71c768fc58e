package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayContractSettleMapper;
import com.lorlalio.business.promaterial.finance.service.IPayContractSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The settlements of payment requests: reads and writes from BaseServiceImpl.
 */
@Service("payContractSettleService")
public class PayContractSettleServiceImpl extends BaseServiceImpl<PayContractSettleMapper, PayContractSettleEntity> implements IPayContractSettleService {
}
