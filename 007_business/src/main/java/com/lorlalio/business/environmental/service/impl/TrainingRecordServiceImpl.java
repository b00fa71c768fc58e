/*
 * Registers the Spring bean trainingRecordService, which declares no members, so every
 * TrainingRecordEntity operation comes from BaseServiceImpl working through TrainingRecordMapper,
 * offered under ITrainingRecordService.
 */
package com.lorlalio.business.environmental.service.impl;

import com.lorlalio.business.environmental.bean.TrainingRecordEntity;
import com.lorlalio.business.environmental.mapper.TrainingRecordMapper;
import com.lorlalio.business.environmental.service.ITrainingRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("trainingRecordService")
public class TrainingRecordServiceImpl extends BaseServiceImpl<TrainingRecordMapper, TrainingRecordEntity> implements ITrainingRecordService {
}
