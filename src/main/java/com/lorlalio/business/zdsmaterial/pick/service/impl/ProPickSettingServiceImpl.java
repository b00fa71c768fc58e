package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProPickSettingMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProPickSettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 项目领用设置
 */
@Service("proPickSettingService")
public class ProPickSettingServiceImpl extends BaseServiceImpl<ProPickSettingMapper, ProPickSettingEntity> implements IProPickSettingService {
}
