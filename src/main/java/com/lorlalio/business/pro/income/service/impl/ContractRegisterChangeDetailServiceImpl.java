/*
 * Spring service bean behind IContractRegisterChangeDetailService; it declares nothing and takes
 * all of its CRUD operations from BaseServiceImpl over ContractRegisterChangeDetailMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.ContractRegisterChangeDetailEntity;
import com.lorlalio.business.pro.income.mapper.ContractRegisterChangeDetailMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractRegisterChangeDetailService")
public class ContractRegisterChangeDetailServiceImpl extends BaseServiceImpl<ContractRegisterChangeDetailMapper, ContractRegisterChangeDetailEntity> implements IContractRegisterChangeDetailService {
}
