/*
 * Service contract for out-store sub rows, with only the inherited base operations.
 */
package com.lorlalio.business.zdsmaterial.out.service;

import com.lorlalio.business.zdsmaterial.out.bean.OutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutStoreSubService extends IBaseService<OutStoreSubEntity> {
}
