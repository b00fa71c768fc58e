package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRecordEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRecordMapper;
import com.lorlalio.business.tender.expert.service.IExpertRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 专家评分记录: the experts' scorings of the suppliers' schemes, read by the evaluation's results.
 */
@Service("expertRecordService")
public class ExpertRecordServiceImpl extends BaseServiceImpl<ExpertRecordMapper, ExpertRecordEntity> implements IExpertRecordService {

}
