package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 备案条款
 */
public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {

}
