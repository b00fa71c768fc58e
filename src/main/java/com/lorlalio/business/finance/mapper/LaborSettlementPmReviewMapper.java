package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.LaborSettlementPmReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface LaborSettlementPmReviewMapper extends BaseCrudMapper<LaborSettlementPmReviewEntity> {
}
