package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordProjoverviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordProjoverview; CRUD comes from IBaseService.
 */
public interface IRecordProjoverviewService extends IBaseService<RecordProjoverviewEntity> {

}
