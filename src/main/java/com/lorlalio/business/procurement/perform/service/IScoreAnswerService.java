/*
 * Service contract for ScoreAnswerEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ScoreAnswerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IScoreAnswerService extends IBaseService<ScoreAnswerEntity> {
}
