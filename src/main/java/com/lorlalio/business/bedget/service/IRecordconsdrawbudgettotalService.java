package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordconsdrawbudgettotalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordconsdrawbudgettotal; CRUD comes from IBaseService.
 */
public interface IRecordconsdrawbudgettotalService extends IBaseService<RecordconsdrawbudgettotalEntity> {

}
