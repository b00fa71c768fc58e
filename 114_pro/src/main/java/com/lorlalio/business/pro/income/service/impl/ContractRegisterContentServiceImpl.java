/*
 * Spring service bean contractRegisterContentService for ContractRegisterContentEntity records; it
 * declares nothing itself, so every operation it offers comes from BaseServiceImpl bound to
 * ContractRegisterContentMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractRegisterContentEntity;
import com.lorlalio.business.pro.income.mapper.ContractRegisterContentMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractRegisterContentService")
public class ContractRegisterContentServiceImpl extends BaseServiceImpl<ContractRegisterContentMapper, ContractRegisterContentEntity> implements IContractRegisterContentService {

}
