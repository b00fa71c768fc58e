package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordOrgstructuredetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of RecordOrgstructuredetail; CRUD comes from IBaseService.
 */
public interface IRecordOrgstructuredetailService extends IBaseService<RecordOrgstructuredetailEntity> {

}
