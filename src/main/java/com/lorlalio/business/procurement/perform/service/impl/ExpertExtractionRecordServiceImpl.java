package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionRecordEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionRecordMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家抽取计划记录表
 *
 */
@Service("expertExtractionRecordService")
public class ExpertExtractionRecordServiceImpl extends BaseServiceImpl<ExpertExtractionRecordMapper,ExpertExtractionRecordEntity> implements IExpertExtractionRecordService {

}
