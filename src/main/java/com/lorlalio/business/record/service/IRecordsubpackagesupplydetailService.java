package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordsubpackagesupplydetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackagesupplydetail; CRUD comes from IBaseService.
 */
public interface IRecordsubpackagesupplydetailService extends IBaseService<RecordsubpackagesupplydetailEntity> {

}
