/*
 * Spring service for BidOepnResultEntity that joins IBidOepnResultService to BaseServiceImpl,
 * bound to BidOepnResultMapper, and adds no members.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.BidOepnResultEntity;
import com.lorlalio.business.bid.mapper.BidOepnResultMapper;
import com.lorlalio.business.bid.service.IBidOepnResultService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name bidOepnResultService lets this bean be injected by that name.
 */
@Service("bidOepnResultService")
public class BidOepnResultServiceImpl extends BaseServiceImpl<BidOepnResultMapper, BidOepnResultEntity> implements IBidOepnResultService {
}
