package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberRecordEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionMemberRecordMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionMemberRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家抽取计划记录表-明细
 *
 */
@Service("expertExtractionMemberRecordService")
public class ExpertExtractionMemberRecordServiceImpl extends BaseServiceImpl<ExpertExtractionMemberRecordMapper, ExpertExtractionMemberRecordEntity> implements IExpertExtractionMemberRecordService {

}
