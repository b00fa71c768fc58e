package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordquotasummarydetaillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordquotasummarydetaill; CRUD comes from IBaseService.
 */
public interface IRecordquotasummarydetaillService extends IBaseService<RecordquotasummarydetaillEntity> {

}
