/*
 * Extends IBaseService for ReviewIssuedDetailEntity and adds no methods.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.ReviewIssuedDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ReviewIssuedDetailDao extends IBaseService<ReviewIssuedDetailEntity> {
}
