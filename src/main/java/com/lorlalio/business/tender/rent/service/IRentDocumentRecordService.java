/*
 * Binds IBaseService to RentDocumentRecordEntity and declares no operations of its own beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDocumentRecordService extends IBaseService<RentDocumentRecordEntity> {

}
