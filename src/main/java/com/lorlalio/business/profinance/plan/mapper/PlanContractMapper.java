/*
 * MyBatis mapper for PlanContractEntity rows; it declares no methods, so every query comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.profinance.plan.mapper;

import com.lorlalio.business.profinance.plan.bean.PlanContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanContractMapper extends BaseCrudMapper<PlanContractEntity>{

}
