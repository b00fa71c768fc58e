/*
 * Declares the data-access contract for ReviewRefineAdviceEntity by extending IBaseService, and
 * adds no methods of its own.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quality.entity.ReviewRefineAdviceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ReviewRefineAdviceDao extends IBaseService<ReviewRefineAdviceEntity> {

}
