/*
 * Provides the persistence service for OtherDocumentRecordEntity by extending BaseServiceImpl with
 * OtherDocumentRecordMapper; with no methods of its own, it relies fully on the base class and is
 * named otherDocumentRecordService.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherDocumentRecordEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentRecordMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherDocumentRecordService")
public class OtherDocumentRecordServiceImpl extends BaseServiceImpl<OtherDocumentRecordMapper, OtherDocumentRecordEntity> implements IOtherDocumentRecordService {
}
