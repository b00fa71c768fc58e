/*
 * Registers a Spring service bean for pay contract summary entities; it adds no members of its
 * own, so all of its behaviour comes from BaseServiceImpl over PayContractSummaryMapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.mapper.PayContractSummaryMapper;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class PayContractSummaryServiceImpl extends BaseServiceImpl<PayContractSummaryMapper, PayContractSummaryEntity> implements IPayContractSummaryService {
}
