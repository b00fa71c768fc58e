/*
 * MyBatis mapper for BudgetStageEntity whose whole interface is inherited from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.BudgetStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BudgetStageMapper extends BaseCrudMapper<BudgetStageEntity> {
}
