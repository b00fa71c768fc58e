package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordcountersignaturedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordcountersignaturedetail; CRUD comes from IBaseService.
 */
public interface IRecordcountersignaturedetailService extends IBaseService<RecordcountersignaturedetailEntity> {

}
