package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordsubpackagetotalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackagetotal; CRUD comes from IBaseService.
 */
public interface IRecordsubpackagetotalService extends IBaseService<RecordsubpackagetotalEntity> {

}
