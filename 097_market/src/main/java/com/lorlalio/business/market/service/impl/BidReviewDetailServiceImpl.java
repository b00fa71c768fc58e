package com.lorlalio.business.market.service.impl;

import com.lorlalio.business.market.bean.BidReviewDetailEntity;
import com.lorlalio.business.market.mapper.BidReviewDetailMapper;
import com.lorlalio.business.market.service.IBidReviewDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName BidReviewDetailServiceImpl
 * @Description 标前审批明细Service实现类
 */
@Service("bidReviewDetailService")
public class BidReviewDetailServiceImpl extends BaseServiceImpl<BidReviewDetailMapper, BidReviewDetailEntity> implements IBidReviewDetailService {


}
