/*
 * Spring bean promaterialContractRecordDetailService for record detail entities; it declares no
 * members, so every method callers use comes from BaseServiceImpl and its mapper type.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRecordDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialContractRecordDetailService")
public class PromaterialPromaterialContractRecordDetailServiceImpl extends BaseServiceImpl<PromaterialContractRecordDetailMapper, PromaterialContractRecordDetailEntity> implements IPromaterialContractRecordDetailService {
}
