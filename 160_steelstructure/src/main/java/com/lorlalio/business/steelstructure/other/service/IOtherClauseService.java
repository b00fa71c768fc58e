/*
 * Declares the service contract for clause entities, with no methods beyond the generic base
 * service.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherClauseService extends IBaseService<OtherClauseEntity> {
}
