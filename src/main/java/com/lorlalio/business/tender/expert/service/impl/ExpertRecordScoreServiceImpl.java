package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRecordScoreMapper;
import com.lorlalio.business.tender.expert.service.IExpertRecordScoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 专家评分
 */
@Service("expertRecordScoreService")
public class ExpertRecordScoreServiceImpl extends BaseServiceImpl<ExpertRecordScoreMapper, ExpertRecordScoreEntity> implements IExpertRecordScoreService {


}
