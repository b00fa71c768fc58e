package com.lorlalio.business.procost.service.impl;

import com.lorlalio.business.procost.bean.SettingEntity;
import com.lorlalio.business.procost.mapper.SettingMapper;
import com.lorlalio.business.procost.service.ISettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring bean named settingService that gives SettingEntity the CRUD inherited from
 * BaseServiceImpl over SettingMapper; SettingApi calls its getOne.
 */
@Service("settingService")
public class SettingServiceImpl extends BaseServiceImpl<SettingMapper, SettingEntity> implements ISettingService {
}
