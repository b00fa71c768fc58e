/*
 * Service contract for check-store detail rows, adding nothing to the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckStoreDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckStoreDetailService extends IBaseService<CheckStoreDetailEntity> {

}
