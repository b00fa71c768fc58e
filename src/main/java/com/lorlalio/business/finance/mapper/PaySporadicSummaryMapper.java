package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PaySporadicSummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PaySporadicSummaryMapper extends BaseCrudMapper<PaySporadicSummaryEntity> {
}
