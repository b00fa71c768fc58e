package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface ReimburseShareMapper extends BaseCrudMapper<ReimburseShareEntity> {
}
