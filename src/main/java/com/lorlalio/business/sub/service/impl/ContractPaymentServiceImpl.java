/*
 * Registers the Spring bean contractPaymentService, which serves ContractPaymentEntity rows
 * through ContractPaymentMapper; it adds nothing of its own, so every operation comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.sub.bean.ContractPaymentEntity;
import com.lorlalio.business.sub.mapper.ContractPaymentMapper;
import com.lorlalio.business.sub.service.IContractPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("contractPaymentService")
public class ContractPaymentServiceImpl extends BaseServiceImpl<ContractPaymentMapper, ContractPaymentEntity> implements IContractPaymentService {

}
