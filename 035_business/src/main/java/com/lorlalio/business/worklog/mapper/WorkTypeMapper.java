package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作类型
 */
@Mapper
public interface WorkTypeMapper extends BaseCrudMapper<WorkTypeEntity> {

}
