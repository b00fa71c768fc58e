/*
 * Service type for ReviewContentBudgetEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentBudgetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentBudgetService extends IBaseService<ReviewContentBudgetEntity> {

}
