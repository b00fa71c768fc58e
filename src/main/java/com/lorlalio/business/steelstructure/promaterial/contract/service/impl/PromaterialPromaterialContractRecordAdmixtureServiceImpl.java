/*
 * Spring bean promaterialContractRecordAdmixtureService for admixture record rows; it adds no
 * members, so every operation it exposes comes from BaseServiceImpl and the interface it
 * implements.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordAdmixtureEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRecordAdmixtureMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordAdmixtureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractRecordAdmixtureService")
public class PromaterialPromaterialContractRecordAdmixtureServiceImpl extends BaseServiceImpl<PromaterialContractRecordAdmixtureMapper, PromaterialContractRecordAdmixtureEntity> implements IPromaterialContractRecordAdmixtureService {
}
