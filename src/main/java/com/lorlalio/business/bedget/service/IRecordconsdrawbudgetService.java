package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordconsdrawbudgetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordconsdrawbudget; CRUD comes from IBaseService.
 */
public interface IRecordconsdrawbudgetService extends IBaseService<RecordconsdrawbudgetEntity> {

}
