package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.AnswerEntity;
import com.lorlalio.business.procurement.plan.mapper.AnswerMapper;
import com.lorlalio.business.procurement.plan.service.IAnswerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 招标立项-答疑会
 */
@Service("answerService")
public class AnswerServiceImpl extends BaseServiceImpl<AnswerMapper, AnswerEntity> implements IAnswerService {

}
