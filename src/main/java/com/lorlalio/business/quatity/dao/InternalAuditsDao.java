/*
 * Declares the data-access contract for InternalAuditsEntity by extending IBaseService, and adds
 * no methods.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface InternalAuditsDao extends IBaseService<InternalAuditsEntity> {

}
