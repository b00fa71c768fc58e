/*
 * Declares the service contract for history-detail entities, adding nothing to the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherHistoryDetailService extends IBaseService<OtherHistoryDetailEntity> {
}
