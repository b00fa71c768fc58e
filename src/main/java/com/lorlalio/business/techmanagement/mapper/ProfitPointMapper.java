package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.ProfitPointEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 创效点策划
 */
public interface ProfitPointMapper extends BaseCrudMapper<ProfitPointEntity> {
}
