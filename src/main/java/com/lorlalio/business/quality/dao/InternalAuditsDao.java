/*
 * Types IBaseService to InternalAuditsEntity and declares no methods of its own.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.InternalAuditsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface InternalAuditsDao extends IBaseService<InternalAuditsEntity> {
}
