package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecorddesignestimatedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recorddesignestimatedetail; CRUD comes from IBaseService.
 */
public interface IRecorddesignestimatedetailService extends IBaseService<RecorddesignestimatedetailEntity> {

}
