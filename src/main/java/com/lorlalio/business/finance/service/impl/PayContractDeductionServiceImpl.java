/*
 * Holds the link rows between pay applications and deductions; PayContractServiceImpl saves, lists
 * and removes them by payapply_id.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayContractDeductionEntity;
import com.lorlalio.business.finance.mapper.PayContractDeductionMapper;
import com.lorlalio.business.finance.service.IPayContractDeductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class PayContractDeductionServiceImpl extends BaseServiceImpl<PayContractDeductionMapper, PayContractDeductionEntity> implements IPayContractDeductionService {
}
