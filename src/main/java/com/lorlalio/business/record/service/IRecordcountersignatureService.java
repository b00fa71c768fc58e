package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordcountersignatureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the countersignature records; CRUD comes from IBaseService.
 */
public interface IRecordcountersignatureService extends IBaseService<RecordcountersignatureEntity> {

}
