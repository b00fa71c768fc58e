/*
 * Service contract for RmatDocumentRecordEntity, with nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRmatDocumentRecordService extends IBaseService<RmatDocumentRecordEntity> {




}
