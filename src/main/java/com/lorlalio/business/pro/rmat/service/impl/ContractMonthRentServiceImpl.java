/*
 * Spring bean contractMonthRentService that gives ContractMonthRentEntity only the persistence
 * operations inherited from BaseServiceImpl over ContractMonthRentMapper; it declares no members
 * of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ContractMonthRentEntity;
import com.lorlalio.business.pro.rmat.mapper.ContractMonthRentMapper;
import com.lorlalio.business.pro.rmat.service.IContractMonthRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractMonthRentService")
public class ContractMonthRentServiceImpl extends BaseServiceImpl<ContractMonthRentMapper, ContractMonthRentEntity> implements IContractMonthRentService {
}
