/*
 * Registers a MyBatis mapper for FinalizedEntity whose operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.FinalizedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FinalizedMapper extends BaseCrudMapper<FinalizedEntity> {
}
