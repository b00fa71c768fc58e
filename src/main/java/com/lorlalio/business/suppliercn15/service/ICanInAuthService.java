/*
 * Service contract for authorisation rows, adding nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInAuthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInAuthService extends IBaseService<CanInAuthEntity> {
}
