/*
 * MyBatis mapper of the cost plan rows, with only BaseCrudMapper's operations.
 */
package com.lorlalio.business.tender.cost.mapper;

import com.lorlalio.business.tender.cost.bean.CostPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostPlanDetailMapper extends BaseCrudMapper<CostPlanDetailEntity> {
}
