/*
 * Service contract for WagonIntegrateEntity, adding nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.weigh.wagon.service;

import com.lorlalio.business.weigh.wagon.bean.WagonIntegrateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWagonIntegrateService extends IBaseService<WagonIntegrateEntity> {
}
