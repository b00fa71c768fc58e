/*
 * Registers the bean promaterialContractChangeAdmixtureService, which declares no members of its
 * own and takes all its methods from BaseServiceImpl, typed with
 * PromaterialContractChangeAdmixtureMapper and PromaterialContractChangeAdmixtureEntity, while
 * also serving as IPromaterialContractChangeAdmixtureService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeAdmixtureEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractChangeAdmixtureMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeAdmixtureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractChangeAdmixtureService")
public class PromaterialPromaterialContractChangeAdmixtureServiceImpl extends BaseServiceImpl<PromaterialContractChangeAdmixtureMapper, PromaterialContractChangeAdmixtureEntity> implements IPromaterialContractChangeAdmixtureService {
}
