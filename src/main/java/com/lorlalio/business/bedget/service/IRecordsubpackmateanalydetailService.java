package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordsubpackmateanalydetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackmateanalydetail; CRUD comes from IBaseService.
 */
public interface IRecordsubpackmateanalydetailService extends IBaseService<RecordsubpackmateanalydetailEntity> {

}
