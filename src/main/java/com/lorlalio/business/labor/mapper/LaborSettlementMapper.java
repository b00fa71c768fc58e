package com.lorlalio.business.labor.mapper;

import com.lorlalio.business.labor.bean.LaborSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface LaborSettlementMapper extends BaseCrudMapper<LaborSettlementEntity> {
}
