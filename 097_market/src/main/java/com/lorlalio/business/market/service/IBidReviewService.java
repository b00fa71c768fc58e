package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.BidReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IBidReviewService
 * @Description 标前审批Service
 */
public interface IBidReviewService extends IBaseService<BidReviewEntity> {

}
