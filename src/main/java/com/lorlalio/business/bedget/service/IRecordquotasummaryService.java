package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordquotasummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordquotasummary; CRUD comes from IBaseService.
 */
public interface IRecordquotasummaryService extends IBaseService<RecordquotasummaryEntity> {

}
