/*
 * Spring service bean scoreService for ScoreEntity records on ScoreMapper; it adds no code, so
 * every method it offers is inherited through BaseServiceImpl.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ScoreEntity;
import com.lorlalio.business.procurement.perform.mapper.ScoreMapper;
import com.lorlalio.business.procurement.perform.service.IScoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("scoreService")
public class ScoreServiceImpl extends BaseServiceImpl<ScoreMapper, ScoreEntity> implements IScoreService {

}
