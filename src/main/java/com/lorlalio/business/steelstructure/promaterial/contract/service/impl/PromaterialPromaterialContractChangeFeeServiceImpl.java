/*
 * Registers the bean promaterialContractChangeFeeService, which has no members of its own; it
 * inherits everything from BaseServiceImpl, typed with PromaterialContractChangeFeeMapper and
 * PromaterialContractChangeFeeEntity, and serves as IPromaterialContractChangeFeeService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractChangeFeeMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractChangeFeeService")
public class PromaterialPromaterialContractChangeFeeServiceImpl extends BaseServiceImpl<PromaterialContractChangeFeeMapper, PromaterialContractChangeFeeEntity> implements IPromaterialContractChangeFeeService {
}
