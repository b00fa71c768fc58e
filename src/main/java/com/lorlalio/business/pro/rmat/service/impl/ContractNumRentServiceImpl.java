/*
 * Spring bean contractNumRentService that gives ContractNumRentEntity only the operations
 * inherited from BaseServiceImpl over ContractNumRentMapper; it declares no members of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ContractNumRentEntity;
import com.lorlalio.business.pro.rmat.mapper.ContractNumRentMapper;
import com.lorlalio.business.pro.rmat.service.IContractNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractNumRentService")
public class ContractNumRentServiceImpl extends BaseServiceImpl<ContractNumRentMapper, ContractNumRentEntity> implements IContractNumRentService {
}
