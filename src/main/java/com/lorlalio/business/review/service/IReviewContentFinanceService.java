/*
 * Service type for ReviewContentFinanceEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentFinanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentFinanceService extends IBaseService<ReviewContentFinanceEntity> {

}
