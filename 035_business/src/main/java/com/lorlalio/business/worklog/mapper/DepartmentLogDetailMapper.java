package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.DepartmentLogDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 部门工作日志（member）
 */
@Mapper
public interface DepartmentLogDetailMapper extends BaseCrudMapper<DepartmentLogDetailEntity> {

}
