/*
 * MyBatis mapper for CostClosePlanDetailEntity that declares no methods and relies only on what
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.costplan.mapper;

import com.lorlalio.business.costplan.bean.CostClosePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostClosePlanDetailMapper extends BaseCrudMapper<CostClosePlanDetailEntity> {

}
