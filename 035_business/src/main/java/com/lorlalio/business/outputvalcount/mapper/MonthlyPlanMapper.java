/*
 * Exposes the inherited BaseCrudMapper operations for MonthlyPlanEntity and declares no further
 * queries.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.MonthlyPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MonthlyPlanMapper extends BaseCrudMapper<MonthlyPlanEntity> {

}
