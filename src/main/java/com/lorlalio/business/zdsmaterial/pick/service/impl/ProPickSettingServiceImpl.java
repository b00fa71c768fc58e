/*
 * Service for project pick settings; beyond the inherited base operations it adds the lookup of
 * the contracts a supplier account picks for.
 */
package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProPickSettingMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProPickSettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 项目领用设置
 */
@Service("proPickSettingService")
public class ProPickSettingServiceImpl extends BaseServiceImpl<ProPickSettingMapper, ProPickSettingEntity> implements IProPickSettingService {

    /**
     * The contracts a suppliers' side account (supUserId, supTenant) picks for.
     */
    @Override
    public List<Long> queryContractIds(Map<String, Object> map) {
        // The map goes to the mapper as given, with no check of its keys here.
        return baseMapper.queryContractIds(map);
    }
}
