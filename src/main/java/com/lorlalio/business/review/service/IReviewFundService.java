/*
 * Declares the service type for ReviewFundEntity and adds nothing to IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewFundEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewFundService extends IBaseService<ReviewFundEntity> {

}
