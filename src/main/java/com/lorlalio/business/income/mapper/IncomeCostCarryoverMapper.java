package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.IncomeCostCarryoverEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 收入成本结转Mapper
 *
 */
@Mapper
public interface IncomeCostCarryoverMapper extends BaseCrudMapper<IncomeCostCarryoverEntity> {

}
