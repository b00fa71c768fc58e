/*
 * Declares the service contract for history-clause entities, adding nothing to the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherHistoryClauseService extends IBaseService<OtherHistoryClauseEntity> {
}
