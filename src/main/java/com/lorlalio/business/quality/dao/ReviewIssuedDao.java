/*
 * Empty IBaseService extension typed to ReviewIssuedEntity.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.ReviewIssuedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ReviewIssuedDao extends IBaseService<ReviewIssuedEntity> {
}
