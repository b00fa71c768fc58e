/*
 * Service for ContractScrapEntity records that adds nothing of its own: all behaviour is inherited
 * from BaseServiceImpl bound to ContractScrapMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ContractScrapEntity;
import com.lorlalio.business.pro.rmat.mapper.ContractScrapMapper;
import com.lorlalio.business.pro.rmat.service.IContractScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractScrapService")
public class ContractScrapServiceImpl extends BaseServiceImpl<ContractScrapMapper, ContractScrapEntity> implements IContractScrapService {

}
