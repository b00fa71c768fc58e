/*
 * Declares the service type for ReviewContentTechnologyEntity and adds no methods beyond
 * IBaseService.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewContentTechnologyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewContentTechnologyService extends IBaseService<ReviewContentTechnologyEntity> {

}
