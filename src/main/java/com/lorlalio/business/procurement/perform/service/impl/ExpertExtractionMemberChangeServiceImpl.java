package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberChangeEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionMemberChangeMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionMemberChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家抽取计划明细(变更)
 *
 */
@Service("expertExtractionMemberChangeService")
public class ExpertExtractionMemberChangeServiceImpl extends BaseServiceImpl<ExpertExtractionMemberChangeMapper, ExpertExtractionMemberChangeEntity> implements IExpertExtractionMemberChangeService {

}
