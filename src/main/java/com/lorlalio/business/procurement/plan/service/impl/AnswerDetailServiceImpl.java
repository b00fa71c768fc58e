package com.lorlalio.business.procurement.plan.service.impl;

import com.lorlalio.business.procurement.plan.bean.AnswerDetailEntity;
import com.lorlalio.business.procurement.plan.mapper.AnswerDetailMapper;
import com.lorlalio.business.procurement.plan.service.IAnswerDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 招标立项-答疑会明细
 */
@Service("answerDetailService")
public class AnswerDetailServiceImpl extends BaseServiceImpl<AnswerDetailMapper, AnswerDetailEntity> implements IAnswerDetailService {

}
