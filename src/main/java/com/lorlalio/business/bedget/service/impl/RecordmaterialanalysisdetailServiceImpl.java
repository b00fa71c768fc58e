package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordmaterialanalysisdetailEntity;
import com.lorlalio.business.bedget.mapper.RecordmaterialanalysisdetailMapper;
import com.lorlalio.business.bedget.service.IRecordmaterialanalysisdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordmaterialanalysisdetailService")
public class RecordmaterialanalysisdetailServiceImpl extends BaseServiceImpl<RecordmaterialanalysisdetailMapper, RecordmaterialanalysisdetailEntity> implements IRecordmaterialanalysisdetailService {

}
