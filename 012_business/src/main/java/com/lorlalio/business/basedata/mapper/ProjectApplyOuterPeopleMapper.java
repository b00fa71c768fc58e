/*
 * MyBatis mapper for ProjectApplyOuterPeopleEntity with an empty body, so every operation it
 * offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.ProjectApplyOuterPeopleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectApplyOuterPeopleMapper extends BaseCrudMapper<ProjectApplyOuterPeopleEntity> {
}
