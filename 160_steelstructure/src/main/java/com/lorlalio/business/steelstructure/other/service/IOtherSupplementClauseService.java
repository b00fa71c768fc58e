/*
 * Declares the service contract for supplement-clause entities, adding nothing to the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSupplementClauseService extends IBaseService<OtherSupplementClauseEntity> {
}
