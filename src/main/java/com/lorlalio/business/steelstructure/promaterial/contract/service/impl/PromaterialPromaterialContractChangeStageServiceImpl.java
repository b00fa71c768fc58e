/*
 * Registers the bean promaterialContractChangeStageService, which has no members of its own; it
 * inherits everything from BaseServiceImpl, typed with PromaterialContractChangeStageMapper and
 * PromaterialContractChangeStageEntity, and serves as IPromaterialContractChangeStageService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeStageEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractChangeStageMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractChangeStageService")
public class PromaterialPromaterialContractChangeStageServiceImpl extends BaseServiceImpl<PromaterialContractChangeStageMapper, PromaterialContractChangeStageEntity> implements IPromaterialContractChangeStageService {
}
