/*
 * Registers rmatDocumentRecordService, a data service for RmatDocumentRecordEntity that inherits
 * all its methods from BaseServiceImpl over RmatDocumentRecordMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentRecordEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentRecordMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Nothing is overridden, so the base class defines all of its behaviour.
 */
@Service("rmatDocumentRecordService")
public class RmatDocumentRecordServiceImpl extends BaseServiceImpl<RmatDocumentRecordMapper, RmatDocumentRecordEntity> implements IRmatDocumentRecordService {
}
