package com.lorlalio.business.proexpert.expertRecord.service.impl;

import com.lorlalio.business.proexpert.expertRecord.bean.ExpertRecordEntity;
import com.lorlalio.business.proexpert.expertRecord.mapper.ExpertRecordMapper;
import com.lorlalio.business.proexpert.expertRecord.service.IExpertRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The expert's former records, kept when a change is approved.
 */
@Service("expertRecordService")
public class ExpertRecordServiceImpl extends BaseServiceImpl<ExpertRecordMapper, ExpertRecordEntity> implements IExpertRecordService {
}
