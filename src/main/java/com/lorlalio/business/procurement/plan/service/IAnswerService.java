/*
 * Service for AnswerEntity; declares nothing beyond IBaseService typed to that entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.AnswerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAnswerService extends IBaseService<AnswerEntity> {
}
