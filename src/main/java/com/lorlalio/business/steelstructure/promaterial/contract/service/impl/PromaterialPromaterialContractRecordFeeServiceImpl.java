/*
 * Spring bean promaterialContractRecordFeeService for record fee entities; it adds no code, so all
 * of its behaviour comes from BaseServiceImpl bound to the record fee mapper.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRecordFeeMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractRecordFeeService")
public class PromaterialPromaterialContractRecordFeeServiceImpl extends BaseServiceImpl<PromaterialContractRecordFeeMapper, PromaterialContractRecordFeeEntity> implements IPromaterialContractRecordFeeService {
}
