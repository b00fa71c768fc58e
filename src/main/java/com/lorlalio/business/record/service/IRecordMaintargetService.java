package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordMaintargetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordMaintarget; CRUD comes from IBaseService.
 */
public interface IRecordMaintargetService extends IBaseService<RecordMaintargetEntity> {

}
