/*
 * MyBatis mapper for CostApplyDetailEntity. It declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.CostApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostApplyDetailMapper extends BaseCrudMapper<CostApplyDetailEntity> {
}
