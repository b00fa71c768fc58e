/*
 * MyBatis mapper for CostApplyEntity. It adds nothing to what it inherits from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.CostApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostApplyMapper extends BaseCrudMapper<CostApplyEntity> {
}
