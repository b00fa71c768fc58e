/*
 * Finds the quality check item with a given code in the calling request's tenant, taking the
 * tenant from the invocation context.
 */
package com.lorlalio.business.scene.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.scene.mapper.SceneQualityCheckItemMapper;
import com.lorlalio.business.scene.service.ISceneQualityCheckItemService;
import com.lorlalio.business.zyscene.bean.SceneQualityCheckItemEntity;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sceneQualityCheckItemService")
public class SceneQualityCheckItemServiceImpl extends BaseServiceImpl<SceneQualityCheckItemMapper, SceneQualityCheckItemEntity> implements ISceneQualityCheckItemService {

    @Override
    public SceneQualityCheckItemEntity getByCode(String code) {
        QueryWrapper<SceneQualityCheckItemEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        wrapper.eq("code", code);
        // With false as the second argument, getOne does not throw when several rows match; it
        // returns one of them, and null when no row matches.
        return getOne(wrapper, false);
    }
}
