package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordconsdrawbudgetdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordconsdrawbudgetdetail; CRUD comes from IBaseService.
 */
public interface IRecordconsdrawbudgetdetailService extends IBaseService<RecordconsdrawbudgetdetailEntity> {

}
