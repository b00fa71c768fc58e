/*
 * Service contract for certificate rows, adding nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInCertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInCertService extends IBaseService<CanInCertEntity> {
}
