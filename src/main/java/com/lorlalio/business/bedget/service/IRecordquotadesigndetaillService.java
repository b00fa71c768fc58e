package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordquotadesigndetaillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordquotadesigndetaill; CRUD comes from IBaseService.
 */
public interface IRecordquotadesigndetaillService extends IBaseService<RecordquotadesigndetaillEntity> {

}
