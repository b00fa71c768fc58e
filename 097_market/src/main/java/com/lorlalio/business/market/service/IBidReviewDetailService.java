package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.BidReviewDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IBidReviewDetailService
 * @Description 标前审批明细Service
 */
public interface IBidReviewDetailService extends IBaseService<BidReviewDetailEntity> {

}
