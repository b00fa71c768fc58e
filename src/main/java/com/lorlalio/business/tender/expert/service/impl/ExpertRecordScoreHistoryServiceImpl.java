/*
 * Spring service bean named "expertRecordScoreHistoryService" with an empty body. All its
 * behaviour for ExpertRecordScoreHistoryEntity rows is inherited from BaseServiceImpl, bound to
 * ExpertRecordScoreHistoryMapper for database access.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreHistoryEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRecordScoreHistoryMapper;
import com.lorlalio.business.tender.expert.service.IExpertRecordScoreHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("expertRecordScoreHistoryService")
public class ExpertRecordScoreHistoryServiceImpl extends BaseServiceImpl<ExpertRecordScoreHistoryMapper, ExpertRecordScoreHistoryEntity> implements IExpertRecordScoreHistoryService {

}
