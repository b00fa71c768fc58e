package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubPickerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Picker service.
 */
public interface IProSubPickerService extends IBaseService<ProSubPickerEntity> {
}
