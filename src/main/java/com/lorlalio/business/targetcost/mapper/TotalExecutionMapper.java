/*
 * Backs the base CRUD of ExecutionServiceImpl on the total execution table through BaseCrudMapper;
 * @Mapper registers it with MyBatis.
 */
package com.lorlalio.business.targetcost.mapper;

import com.lorlalio.business.targetcost.bean.TotalExecutionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TotalExecutionMapper extends BaseCrudMapper<TotalExecutionEntity> {
}
