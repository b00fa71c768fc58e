/*
 * Spring service named matOrgSettingService that exposes the generic BaseServiceImpl data
 * operations for org setting entities, adding nothing of its own.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MatOrgSettingEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatOrgSettingMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatOrgSettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matOrgSettingService")
public class MatOrgSettingServiceImpl  extends BaseServiceImpl<MatOrgSettingMapper, MatOrgSettingEntity> implements IMatOrgSettingService {
}
