/*
 * Service type for ReviewContentGmEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentGmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentGmService extends IBaseService<ReviewContentGmEntity> {

}
