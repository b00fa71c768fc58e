/*
 * Binds the generic IBaseService operations to RecordClauseEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {

}
