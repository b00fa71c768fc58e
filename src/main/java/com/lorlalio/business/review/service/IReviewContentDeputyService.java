/*
 * Service type for ReviewContentDeputyEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentDeputyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentDeputyService extends IBaseService<ReviewContentDeputyEntity> {

}
