/*
 * Gives OutProductionDetailEntity the operations inherited from BaseCrudMapper and declares no
 * queries of its own.
 */
package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.OutProductionDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutProductionDetailMapper extends BaseCrudMapper<OutProductionDetailEntity> {
}
