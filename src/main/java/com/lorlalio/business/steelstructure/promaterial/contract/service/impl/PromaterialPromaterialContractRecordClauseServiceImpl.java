/*
 * Spring bean promaterialContractRecordClauseService for record clause entities; it declares
 * nothing itself, so all its behaviour is inherited from BaseServiceImpl through the mapper it is
 * typed with.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordClauseEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRecordClauseMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractRecordClauseService")
public class PromaterialPromaterialContractRecordClauseServiceImpl extends BaseServiceImpl<PromaterialContractRecordClauseMapper, PromaterialContractRecordClauseEntity> implements IPromaterialContractRecordClauseService {
}
