/*
 * Service contract for ScoreEntity, adding nothing to the operations inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ScoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IScoreService extends IBaseService<ScoreEntity> {
}
