/*
 * Service contract for RecordClauseEntity records, with no methods beyond IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {

}
