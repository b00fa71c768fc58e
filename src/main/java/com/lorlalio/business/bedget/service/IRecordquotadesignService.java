package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordquotadesignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordquotadesign; CRUD comes from IBaseService.
 */
public interface IRecordquotadesignService extends IBaseService<RecordquotadesignEntity> {

}
