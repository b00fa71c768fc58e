package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordsubpackageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackage; CRUD comes from IBaseService.
 */
public interface IRecordsubpackageService extends IBaseService<RecordsubpackageEntity> {

}
