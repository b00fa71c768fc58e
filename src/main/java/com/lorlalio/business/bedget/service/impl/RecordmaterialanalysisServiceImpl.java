package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordmaterialanalysisEntity;
import com.lorlalio.business.bedget.mapper.RecordmaterialanalysisMapper;
import com.lorlalio.business.bedget.service.IRecordmaterialanalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordmaterialanalysisService")
public class RecordmaterialanalysisServiceImpl extends BaseServiceImpl<RecordmaterialanalysisMapper, RecordmaterialanalysisEntity> implements IRecordmaterialanalysisService {

}
