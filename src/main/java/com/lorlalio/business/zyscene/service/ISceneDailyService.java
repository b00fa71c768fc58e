/*
 * Service for scene daily bills. Besides the inherited base methods, it has a submit handler that
 * takes the bill id.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneDailyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneDailyService extends IBaseService<SceneDailyEntity> {

    void checkSubmitHandle(Long id);
}
