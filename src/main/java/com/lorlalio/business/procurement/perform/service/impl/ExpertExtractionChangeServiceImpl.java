package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionChangeEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionChangeMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家抽取计划变更
 *
 */
@Service("expertExtractionChangeService")
public class ExpertExtractionChangeServiceImpl extends BaseServiceImpl<ExpertExtractionChangeMapper, ExpertExtractionChangeEntity> implements IExpertExtractionChangeService {

}
