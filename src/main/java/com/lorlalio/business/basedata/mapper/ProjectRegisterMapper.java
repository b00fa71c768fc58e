/*
 * MyBatis mapper for ProjectRegisterEntity, registered through @Mapper, declaring nothing beyond
 * BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectRegisterMapper extends BaseCrudMapper<ProjectRegisterEntity> {
}
