/*
 * Service contract for WagonProjectEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.weigh.wagon.service;

import com.lorlalio.business.weigh.wagon.bean.WagonProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWagonProjectService extends IBaseService<WagonProjectEntity> {
}
