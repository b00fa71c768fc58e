/*
 * MyBatis mapper for WorkerEntity, with every query inherited from BaseCrudMapper.
 */
package com.lorlalio.business.labor.mapper;

import com.lorlalio.business.labor.bean.WorkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WorkerMapper extends BaseCrudMapper<WorkerEntity> {
}
