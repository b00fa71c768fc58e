package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneSafetyCheckItemService extends IBaseService<SceneSafetyCheckItemEntity> {

    /**
     * The item of the caller's tenant with the code, or null.
     */
    SceneSafetyCheckItemEntity getByCode(String code);
}
