/*
 * Service contract for ScenePlanDetailEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.ScenePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IScenePlanDetailService extends IBaseService<ScenePlanDetailEntity> {

}
