/*
 * Declares the record clause service with only the inherited base operations.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {
}
