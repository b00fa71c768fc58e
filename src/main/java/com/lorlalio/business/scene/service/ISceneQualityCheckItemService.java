package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneQualityCheckItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneQualityCheckItemService extends IBaseService<SceneQualityCheckItemEntity> {

    /**
     * The item of the caller's tenant with the code, or null.
     */
    SceneQualityCheckItemEntity getByCode(String code);
}
