/*
 * Service type for ReviewContentBusinessEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentBusinessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentBusinessService extends IBaseService<ReviewContentBusinessEntity> {

}
