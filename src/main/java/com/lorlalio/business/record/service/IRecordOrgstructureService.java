package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordOrgstructureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordOrgstructure; CRUD comes from IBaseService.
 */
public interface IRecordOrgstructureService extends IBaseService<RecordOrgstructureEntity> {

}
