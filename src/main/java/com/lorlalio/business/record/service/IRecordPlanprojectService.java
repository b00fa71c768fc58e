package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordPlanprojectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordPlanproject; CRUD comes from IBaseService.
 */
public interface IRecordPlanprojectService extends IBaseService<RecordPlanprojectEntity> {

}
