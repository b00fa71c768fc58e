package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordsubpackagematerialanalysisEntity;
import com.lorlalio.business.bedget.mapper.RecordsubpackagematerialanalysisMapper;
import com.lorlalio.business.bedget.service.IRecordsubpackagematerialanalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordsubpackagematerialanalysisService")
public class RecordsubpackagematerialanalysisServiceImpl extends BaseServiceImpl<RecordsubpackagematerialanalysisMapper, RecordsubpackagematerialanalysisEntity> implements IRecordsubpackagematerialanalysisService {

}
