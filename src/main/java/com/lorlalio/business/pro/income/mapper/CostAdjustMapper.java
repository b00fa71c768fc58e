/*
 * MyBatis mapper for CostAdjustEntity rows; it adds no methods beyond those of BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.CostAdjustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostAdjustMapper extends BaseCrudMapper<CostAdjustEntity> {
}
