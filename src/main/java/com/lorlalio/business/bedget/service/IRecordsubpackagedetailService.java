package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordsubpackagedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackagedetail; CRUD comes from IBaseService.
 */
public interface IRecordsubpackagedetailService extends IBaseService<RecordsubpackagedetailEntity> {

}
