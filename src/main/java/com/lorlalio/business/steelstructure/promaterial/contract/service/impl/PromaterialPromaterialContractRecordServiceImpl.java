/*
 * Spring bean promaterialContractRecordService for contract record entities; it adds no members,
 * so all its behaviour comes from BaseServiceImpl bound to the record mapper.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRecordMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractRecordService")
public class PromaterialPromaterialContractRecordServiceImpl extends BaseServiceImpl<PromaterialContractRecordMapper, PromaterialContractRecordEntity> implements IPromaterialContractRecordService {
}
