package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordestimatesummaryEntity;
import com.lorlalio.business.bedget.mapper.RecordestimatesummaryMapper;
import com.lorlalio.business.bedget.service.IRecordestimatesummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service("recordestimatesummaryService")
public class RecordestimatesummaryServiceImpl extends BaseServiceImpl<RecordestimatesummaryMapper, RecordestimatesummaryEntity> implements IRecordestimatesummaryService {

}
