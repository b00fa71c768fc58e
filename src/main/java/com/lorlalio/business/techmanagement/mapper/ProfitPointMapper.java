package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.ProfitPointEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 创效点策划
 */
@Mapper
public interface ProfitPointMapper extends BaseCrudMapper<ProfitPointEntity> {
}
