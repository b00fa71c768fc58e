package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecorddesignestimateEntity;
import com.lorlalio.business.bedget.mapper.RecorddesignestimateMapper;
import com.lorlalio.business.bedget.service.IRecorddesignestimateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recorddesignestimateService")
public class RecorddesignestimateServiceImpl extends BaseServiceImpl<RecorddesignestimateMapper, RecorddesignestimateEntity> implements IRecorddesignestimateService {

}
