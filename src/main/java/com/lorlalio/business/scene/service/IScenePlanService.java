/*
 * Service contract for ScenePlanEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.ScenePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IScenePlanService extends IBaseService<ScenePlanEntity> {

}
