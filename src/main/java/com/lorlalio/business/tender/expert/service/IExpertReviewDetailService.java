/*
 * Service contract for ExpertReviewDetailEntity that adds no methods beyond those of IBaseService.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertReviewDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertReviewDetailService extends IBaseService<ExpertReviewDetailEntity> {

}
