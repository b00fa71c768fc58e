/*
 * Declares the service contract for change-clause entities, adding nothing beyond the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherChangeClauseService extends IBaseService<OtherChangeClauseEntity> {
}
