package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseRecordEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionSuperviseRecordMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionSuperviseRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 监督说明(记录)
 *
 */
@Service("expertExtractionSuperviseRecordService")
public class ExpertExtractionSuperviseRecordServiceImpl extends BaseServiceImpl<ExpertExtractionSuperviseRecordMapper, ExpertExtractionSuperviseRecordEntity> implements IExpertExtractionSuperviseRecordService {

}
