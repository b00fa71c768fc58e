package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Pick-setting service.
 */
public interface IProPickSettingService extends IBaseService<ProPickSettingEntity> {
}
