package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.BidBondBackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface BidBondBackMapper extends BaseCrudMapper<BidBondBackEntity> {
}
