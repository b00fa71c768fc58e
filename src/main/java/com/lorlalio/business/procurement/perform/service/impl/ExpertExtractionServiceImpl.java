package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家抽取计划
 *
 */
@Service("expertExtractionService")
public class ExpertExtractionServiceImpl extends BaseServiceImpl<ExpertExtractionMapper, ExpertExtractionEntity> implements IExpertExtractionService {

}
