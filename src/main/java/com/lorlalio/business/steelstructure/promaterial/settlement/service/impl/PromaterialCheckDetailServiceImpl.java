/*
 * Registers the check-detail service as the Spring bean named promaterialCheckDetailService.
 * BaseServiceImpl, typed with the check-detail mapper and entity, supplies every method of
 * IPromaterialCheckDetailService, so this class has no code of its own.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service.impl;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialCheckDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.mapper.PromaterialCheckDetailMapper;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("promaterialCheckDetailService")
public class PromaterialCheckDetailServiceImpl extends BaseServiceImpl<PromaterialCheckDetailMapper, PromaterialCheckDetailEntity> implements IPromaterialCheckDetailService {

}
