/*
 * Service contract for expert evaluating detail rows, adding nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertEvaluatingDetailService extends IBaseService<ExpertEvaluatingDetailEntity> {

}
