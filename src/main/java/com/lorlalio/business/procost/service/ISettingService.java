/*
 * Service contract for SettingEntity that adds nothing to the CRUD inherited from IBaseService.
 */
package com.lorlalio.business.procost.service;

import com.lorlalio.business.procost.bean.SettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettingService extends IBaseService<SettingEntity> {
}
