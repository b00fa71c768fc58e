/*
 * Service for BidWorkingRangeEntity, registered as bidWorkingRangeService; it adds nothing, so
 * every operation comes from BaseServiceImpl typed on BidWorkingRangeMapper.
 */
package com.lorlalio.business.cefoc.test.service.impl;

import com.lorlalio.business.cefoc.test.bean.BidWorkingRangeEntity;
import com.lorlalio.business.cefoc.test.mapper.BidWorkingRangeMapper;
import com.lorlalio.business.cefoc.test.service.IBidWorkingRangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("bidWorkingRangeService")
public class BidWorkingRangeServiceImpl extends BaseServiceImpl<BidWorkingRangeMapper, BidWorkingRangeEntity> implements IBidWorkingRangeService {

}
