/*
 * Service contract for LightRuleLevelEntity rows; it adds nothing to the operations of
 * IBaseService.
 */
package com.lorlalio.business.progress.service;

import com.lorlalio.business.progress.bean.LightRuleLevelEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILightRuleLevelService extends IBaseService<LightRuleLevelEntity> {

}
