/*
 * Service contract for document record rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffDocumentRecordService extends IBaseService<StuffDocumentRecordEntity> {

}
