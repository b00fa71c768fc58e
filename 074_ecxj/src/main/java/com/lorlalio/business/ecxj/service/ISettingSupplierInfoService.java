/*
 * Service contract for SettingSupplierInfoEntity, adding nothing to the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.SettingSupplierInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettingSupplierInfoService extends IBaseService<SettingSupplierInfoEntity> {
}
