/*
 * Service contract for file rows, adding nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInFileService extends IBaseService<CanInFileEntity> {
}
