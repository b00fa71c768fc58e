/*
 * Gives ExecutionServiceImpl generic CRUD on the detail execution table through BaseCrudMapper;
 * @Mapper registers it with MyBatis.
 */
package com.lorlalio.business.targetcost.mapper;

import com.lorlalio.business.targetcost.bean.DetailExecutionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DetailExecutionMapper extends BaseCrudMapper<DetailExecutionEntity> {
}
