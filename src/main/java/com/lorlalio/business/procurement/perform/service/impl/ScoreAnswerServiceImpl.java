/*
 * Spring service bean for ScoreAnswerEntity records that binds ScoreAnswerMapper to the generic
 * BaseServiceImpl; it declares no methods, so every operation it offers is inherited.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ScoreAnswerEntity;
import com.lorlalio.business.procurement.perform.mapper.ScoreAnswerMapper;
import com.lorlalio.business.procurement.perform.service.IScoreAnswerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scoreAnswerService")
public class ScoreAnswerServiceImpl extends BaseServiceImpl<ScoreAnswerMapper, ScoreAnswerEntity> implements IScoreAnswerService {

}
