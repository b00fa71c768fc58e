package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PaySporadicOddjobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PaySporadicOddjobMapper extends BaseCrudMapper<PaySporadicOddjobEntity> {
}
