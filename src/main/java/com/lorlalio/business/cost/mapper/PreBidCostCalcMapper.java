package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.PreBidCostCalcEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds this mapper; all CRUD comes from BaseCrudMapper.
 */
@Mapper
public interface PreBidCostCalcMapper extends BaseCrudMapper<PreBidCostCalcEntity> {

}
