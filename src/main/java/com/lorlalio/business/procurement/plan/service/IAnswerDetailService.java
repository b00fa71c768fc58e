/*
 * Service for AnswerDetailEntity; declares nothing beyond IBaseService typed to that entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.AnswerDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAnswerDetailService extends IBaseService<AnswerDetailEntity> {
}
