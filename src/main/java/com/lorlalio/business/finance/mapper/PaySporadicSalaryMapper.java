package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PaySporadicSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PaySporadicSalaryMapper extends BaseCrudMapper<PaySporadicSalaryEntity> {
}
