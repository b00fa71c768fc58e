/*
 * Spring bean promaterialContractRecordStageService for record stage entities; it has no members
 * of its own, so every operation is inherited from BaseServiceImpl and the record stage mapper.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordStageEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRecordStageMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractRecordStageService")
public class PromaterialPromaterialContractRecordStageServiceImpl extends BaseServiceImpl<PromaterialContractRecordStageMapper, PromaterialContractRecordStageEntity> implements IPromaterialContractRecordStageService {
}
