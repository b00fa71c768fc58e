package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.BidFileReviewNewEntity;
import com.lorlalio.business.bid.mapper.BidFileReviewNewMapper;
import com.lorlalio.business.bid.service.IBidFileReviewNewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: BidFileReviewNewServiceImpl
 * @Description:服务实现类
 */
@Service("bidFileReviewNewService")
public class BidFileReviewNewServiceImpl extends BaseServiceImpl<BidFileReviewNewMapper, BidFileReviewNewEntity> implements IBidFileReviewNewService {
}
