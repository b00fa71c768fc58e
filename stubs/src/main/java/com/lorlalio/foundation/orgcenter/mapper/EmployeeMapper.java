package com.lorlalio.foundation.orgcenter.mapper;

import com.lorlalio.foundation.orgcenter.bean.EmployeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's employee register: its table.
 */
@Mapper
public interface EmployeeMapper extends BaseCrudMapper<EmployeeEntity> {
}
