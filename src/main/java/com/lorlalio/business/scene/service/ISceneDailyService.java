package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneDailyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneDailyService extends IBaseService<SceneDailyEntity> {

    /**
     * After a daily check is approved: a check record for each problem it found.
     */
    void checkSubmitHandle(Long id);
}
