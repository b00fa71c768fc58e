/*
 * MyBatis mapper for CalculateSettle with no statements of its own beyond those BaseCrudMapper
 * supplies.
 */
package com.lorlalio.business.sync.mapper;

import com.lorlalio.business.sync.bean.CalculateSettle;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CalculateSettleMapper extends BaseCrudMapper<CalculateSettle> {
}
