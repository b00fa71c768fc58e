package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PaySporadicOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PaySporadicOtherMapper extends BaseCrudMapper<PaySporadicOtherEntity> {
}
