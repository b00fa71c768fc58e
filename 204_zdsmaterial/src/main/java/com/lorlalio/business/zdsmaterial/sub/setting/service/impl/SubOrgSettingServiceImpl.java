/*
 * Spring service bean named subOrgSettingService that serves ISubOrgSettingService by inheriting
 * BaseServiceImpl, which is bound to SubOrgSettingMapper, so every operation is the generic one
 * with no added rules.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.service.impl;

import com.lorlalio.business.zdsmaterial.sub.setting.bean.SubOrgSettingEntity;
import com.lorlalio.business.zdsmaterial.sub.setting.mapper.SubOrgSettingMapper;
import com.lorlalio.business.zdsmaterial.sub.setting.service.ISubOrgSettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subOrgSettingService")
public class SubOrgSettingServiceImpl extends BaseServiceImpl<SubOrgSettingMapper, SubOrgSettingEntity> implements ISubOrgSettingService {

}
