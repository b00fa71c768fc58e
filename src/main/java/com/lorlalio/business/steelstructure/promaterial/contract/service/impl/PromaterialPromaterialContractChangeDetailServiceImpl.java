/*
 * Registers the bean promaterialContractChangeDetailService, which has no members of its own; it
 * inherits everything from BaseServiceImpl, typed with PromaterialContractChangeDetailMapper and
 * PromaterialContractChangeDetailEntity, and serves as IPromaterialContractChangeDetailService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractChangeDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractChangeDetailService")
public class PromaterialPromaterialContractChangeDetailServiceImpl extends BaseServiceImpl<PromaterialContractChangeDetailMapper, PromaterialContractChangeDetailEntity> implements IPromaterialContractChangeDetailService {
}
