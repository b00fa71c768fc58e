/*
 * Service type for ReviewContentManageEntity, adding no methods to those of IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentManageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentManageService extends IBaseService<ReviewContentManageEntity> {

}
