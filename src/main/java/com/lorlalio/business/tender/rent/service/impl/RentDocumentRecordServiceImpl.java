/*
 * Data-access service for RentDocumentRecordEntity via RentDocumentRecordMapper. It declares no
 * members, so everything it can do comes from BaseServiceImpl specialised to that mapper and
 * entity type.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentDocumentRecordEntity;
import com.lorlalio.business.tender.rent.mapper.RentDocumentRecordMapper;
import com.lorlalio.business.tender.rent.service.IRentDocumentRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rentDocumentRecordService")
public class RentDocumentRecordServiceImpl extends BaseServiceImpl<RentDocumentRecordMapper, RentDocumentRecordEntity> implements IRentDocumentRecordService {

}
