/*
 * Service contract for BidFileReviewNewEntity, adding nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.BidFileReviewNewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBidFileReviewNewService extends IBaseService<BidFileReviewNewEntity> {
}
