package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordFundrecoveryplanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordFundrecoveryplan; CRUD comes from IBaseService.
 */
public interface IRecordFundrecoveryplanService extends IBaseService<RecordFundrecoveryplanEntity> {

}
