package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.BidBondDealEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface BidBondDealMapper extends BaseCrudMapper<BidBondDealEntity> {
}
