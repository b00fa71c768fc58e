package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PaySporadicEquipmentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PaySporadicEquipmentRecordMapper extends BaseCrudMapper<PaySporadicEquipmentRecordEntity> {
}
