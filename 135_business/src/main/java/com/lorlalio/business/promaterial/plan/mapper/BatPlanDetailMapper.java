/*
 * MyBatis mapper for BatPlanDetailEntity rows, adding no query of its own to those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BatPlanDetailMapper extends BaseCrudMapper<BatPlanDetailEntity> {
}
