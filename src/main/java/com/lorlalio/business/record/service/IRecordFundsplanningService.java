package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordFundsplanningEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordFundsplanning; CRUD comes from IBaseService.
 */
public interface IRecordFundsplanningService extends IBaseService<RecordFundsplanningEntity> {

}
