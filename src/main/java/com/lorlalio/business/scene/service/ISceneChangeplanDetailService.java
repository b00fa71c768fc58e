/*
 * Service contract for SceneChangeplanDetailEntity rows that adds nothing to the generic
 * IBaseService operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.SceneChangeplanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneChangeplanDetailService extends IBaseService<SceneChangeplanDetailEntity> {

}
