package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.ProjectImplProtocolDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis builds this mapper; all CRUD comes from BaseCrudMapper.
 */
@Mapper
public interface ProjectImplProtocolDetailMapper extends BaseCrudMapper<ProjectImplProtocolDetailEntity> {

}
