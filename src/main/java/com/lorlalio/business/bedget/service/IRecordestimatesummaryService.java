package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordestimatesummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordestimatesummary; CRUD comes from IBaseService.
 */
public interface IRecordestimatesummaryService extends IBaseService<RecordestimatesummaryEntity> {

}
