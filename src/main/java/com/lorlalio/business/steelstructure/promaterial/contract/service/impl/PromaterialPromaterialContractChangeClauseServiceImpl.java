/*
 * Registers the bean promaterialContractChangeClauseService, which has no members of its own; it
 * inherits everything from BaseServiceImpl, typed with PromaterialContractChangeClauseMapper and
 * PromaterialContractChangeClauseEntity, and serves as IPromaterialContractChangeClauseService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeClauseEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractChangeClauseMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractChangeClauseService")
public class PromaterialPromaterialContractChangeClauseServiceImpl extends BaseServiceImpl<PromaterialContractChangeClauseMapper, PromaterialContractChangeClauseEntity> implements IPromaterialContractChangeClauseService {
}
