/*
 * Declares the data-access contract for ReviewPlanEntity by extending IBaseService with no extra
 * methods.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.ReviewPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ReviewPlanDao extends IBaseService<ReviewPlanEntity> {

}
