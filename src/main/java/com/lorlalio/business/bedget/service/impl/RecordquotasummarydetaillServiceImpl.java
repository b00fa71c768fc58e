package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.record.bean.RecordquotasummarydetaillEntity;
import com.lorlalio.business.bedget.mapper.RecordquotasummarydetaillMapper;
import com.lorlalio.business.bedget.service.IRecordquotasummarydetaillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("recordquotasummarydetaillService")
public class RecordquotasummarydetaillServiceImpl extends BaseServiceImpl<RecordquotasummarydetaillMapper, RecordquotasummarydetaillEntity> implements IRecordquotasummarydetaillService {

}
