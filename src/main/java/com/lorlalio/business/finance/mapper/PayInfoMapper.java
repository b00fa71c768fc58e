package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayInfoMapper extends BaseCrudMapper<PayInfoEntity> {
}
