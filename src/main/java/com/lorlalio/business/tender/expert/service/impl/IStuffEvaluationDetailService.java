/*
 * Service contract for detail entities, with only the operations inherited from IBaseService.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.lorlalio.business.tender.expert.bean.StuffEvaluationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffEvaluationDetailService extends IBaseService<StuffEvaluationDetailEntity> {


}
