/*
 * Binds StuffDocumentRecordMapper and StuffDocumentRecordEntity to BaseServiceImpl, giving the
 * record entity a data service with all operations inherited and none added.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentRecordEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentRecordMapper;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name stuffDocumentRecordService separates this data service from the stuffDocumentRecord
 * workflow hook bean.
 */
@Service("stuffDocumentRecordService")
public class StuffDocumentRecordServiceImpl extends BaseServiceImpl<StuffDocumentRecordMapper, StuffDocumentRecordEntity> implements IStuffDocumentRecordService {

}
