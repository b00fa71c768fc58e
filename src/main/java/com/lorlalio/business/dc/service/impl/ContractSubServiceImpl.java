/*
 * Exposes the IContractSubService bean, named contractSubService, whose behavior all comes from
 * BaseServiceImpl typed with ContractSubMapper and ContractSubEntity.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.ContractSubEntity;
import com.lorlalio.business.dc.mapper.ContractSubMapper;
import com.lorlalio.business.dc.service.IContractSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("contractSubService")
public class ContractSubServiceImpl extends BaseServiceImpl<ContractSubMapper, ContractSubEntity> implements IContractSubService {

}
