/*
 * MyBatis mapper for CostReimburseEntity. It declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.CostReimburseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostReimburseMapper extends BaseCrudMapper<CostReimburseEntity> {
}
