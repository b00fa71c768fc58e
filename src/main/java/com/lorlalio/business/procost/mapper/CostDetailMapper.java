/*
 * MyBatis mapper for CostDetailEntity; every query comes from BaseCrudMapper, and @Mapper
 * registers it.
 */
package com.lorlalio.business.procost.mapper;

import com.lorlalio.business.procost.bean.CostDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostDetailMapper extends BaseCrudMapper<CostDetailEntity> {
}
