package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.RecordquotasummaryEntity;
import com.lorlalio.business.bedget.mapper.RecordquotasummaryMapper;
import com.lorlalio.business.bedget.service.IRecordquotasummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordquotasummaryService")
public class RecordquotasummaryServiceImpl extends BaseServiceImpl<RecordquotasummaryMapper, RecordquotasummaryEntity> implements IRecordquotasummaryService {

}
