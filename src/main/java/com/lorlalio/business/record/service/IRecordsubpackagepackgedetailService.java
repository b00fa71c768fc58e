package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordsubpackagepackagedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackagepackagedetail; CRUD comes from IBaseService.
 */
public interface IRecordsubpackagepackgedetailService extends IBaseService<RecordsubpackagepackagedetailEntity> {

}
