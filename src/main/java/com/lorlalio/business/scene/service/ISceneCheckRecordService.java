/*
 * Service for check records with only IBaseService operations; the site check, daily check and
 * problem services save and delete records through it.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.SceneCheckRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISceneCheckRecordService extends IBaseService<SceneCheckRecordEntity> {

}
