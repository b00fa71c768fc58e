/*
 * Spring service "contractDetailService" for contract detail records. It adds nothing to
 * BaseServiceImpl, so all its behaviour is the generic service typed to ContractDetailMapper and
 * ContractDetailEntity.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractDetailEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractDetailMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractDetailService")
public class ContractDetailServiceImpl extends BaseServiceImpl<ContractDetailMapper, ContractDetailEntity> implements IContractDetailService {

}
