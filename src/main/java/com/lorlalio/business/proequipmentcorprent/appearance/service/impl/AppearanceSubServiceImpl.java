/*
 * Service bean "appearanceSubService" for appearance detail rows. It gets all of its behaviour
 * from BaseServiceImpl over AppearanceSubMapper, with no overrides.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.service.impl;

import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceSubEntity;
import com.lorlalio.business.proequipmentcorprent.appearance.mapper.AppearanceSubMapper;
import com.lorlalio.business.proequipmentcorprent.appearance.service.IAppearanceSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("appearanceSubService")
public class AppearanceSubServiceImpl extends BaseServiceImpl<AppearanceSubMapper, AppearanceSubEntity> implements IAppearanceSubService {
}
