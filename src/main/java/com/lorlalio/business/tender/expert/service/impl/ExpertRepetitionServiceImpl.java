package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionEntity;
import com.lorlalio.business.tender.expert.mapper.ExpertRepetitionMapper;
import com.lorlalio.business.tender.expert.service.IExpertRepetitionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All persistence comes from BaseServiceImpl through ExpertRepetitionMapper; the bean name
 * differs from the hook bean expertRepetition.
 */
@Service("expertRepetitionService")
public class ExpertRepetitionServiceImpl extends BaseServiceImpl<ExpertRepetitionMapper, ExpertRepetitionEntity> implements IExpertRepetitionService {

}
