package com.lorlalio.business.bedget.service;

import com.lorlalio.business.record.bean.RecordconsdrawbudgettotaldetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordconsdrawbudgettotaldetail; CRUD comes from IBaseService.
 */
public interface IRecordconsdrawbudgettotaldetailService extends IBaseService<RecordconsdrawbudgettotaldetailEntity> {

}
