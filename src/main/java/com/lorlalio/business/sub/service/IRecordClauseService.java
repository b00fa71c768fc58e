/*
 * Service contract for RecordClauseEntity that adds nothing beyond the inherited base service.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {

}
