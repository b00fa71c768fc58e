package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordPlanprojectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordPlanprojectdetail; CRUD comes from IBaseService.
 */
public interface IRecordPlanprojectdetailService extends IBaseService<RecordPlanprojectdetailEntity> {

}
