package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecorddesignestimateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recorddesignestimate; CRUD comes from IBaseService.
 */
public interface IRecorddesignestimateService extends IBaseService<RecorddesignestimateEntity> {

}
