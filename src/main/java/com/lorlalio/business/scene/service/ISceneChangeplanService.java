/*
 * Service contract for SceneChangeplanEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.SceneChangeplanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneChangeplanService extends IBaseService<SceneChangeplanEntity> {

}
