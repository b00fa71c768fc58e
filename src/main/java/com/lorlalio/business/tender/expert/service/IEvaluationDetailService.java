/*
 * Service contract for evaluation detail rows, adding nothing beyond the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.EvaluationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEvaluationDetailService extends IBaseService<EvaluationDetailEntity> {

}
