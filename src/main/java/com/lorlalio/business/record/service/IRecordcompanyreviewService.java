package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordcompanyreviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the company review records; CRUD comes from IBaseService.
 */
public interface IRecordcompanyreviewService extends IBaseService<RecordcompanyreviewEntity> {

}
