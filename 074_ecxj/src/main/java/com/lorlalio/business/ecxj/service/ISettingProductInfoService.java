/*
 * Service contract for SettingProductInfoEntity, adding nothing to the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.SettingProductInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettingProductInfoService extends IBaseService<SettingProductInfoEntity> {
}
