/*
 * Gives ContractDailyRentEntity the generic persistence behaviour of BaseServiceImpl over
 * ContractDailyRentMapper and exposes it as IContractDailyRentService under the bean name
 * contractDailyRentService, adding no methods of its own.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ContractDailyRentEntity;
import com.lorlalio.business.pro.rmat.mapper.ContractDailyRentMapper;
import com.lorlalio.business.pro.rmat.service.IContractDailyRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractDailyRentService")
public class ContractDailyRentServiceImpl extends BaseServiceImpl<ContractDailyRentMapper, ContractDailyRentEntity> implements IContractDailyRentService {

}
