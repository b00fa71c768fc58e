/*
 * Service type for ReviewContentDirectEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentDirectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentDirectService extends IBaseService<ReviewContentDirectEntity> {

}
