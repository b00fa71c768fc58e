/*
 * MyBatis mapper for ProjectApplyMembersEntity, picked up through @Mapper, with all of its
 * operations inherited from BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.ProjectApplyMembersEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectApplyMembersMapper extends BaseCrudMapper<ProjectApplyMembersEntity> {
}
