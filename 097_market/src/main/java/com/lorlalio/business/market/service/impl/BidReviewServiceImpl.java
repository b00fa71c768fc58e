/*
 * Registers the bidReviewService Spring bean for BidReviewEntity, which takes all its behaviour
 * from BaseServiceImpl over BidReviewMapper and adds no methods of its own.
 */
package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.BidReviewEntity;
import com.lorlalio.business.market.mapper.BidReviewMapper;
import com.lorlalio.business.market.service.IBidReviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bidReviewService")
public class BidReviewServiceImpl extends BaseServiceImpl<BidReviewMapper, BidReviewEntity> implements IBidReviewService {
}
