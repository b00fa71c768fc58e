package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.BidBondEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface BidBondMapper extends BaseCrudMapper<BidBondEntity> {
}
