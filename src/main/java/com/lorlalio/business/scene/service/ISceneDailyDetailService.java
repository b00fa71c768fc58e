/*
 * Service contract for SceneDailyDetailEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneDailyDetailService extends IBaseService<SceneDailyDetailEntity> {

}
