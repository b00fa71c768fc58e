/*
 * MyBatis mapper for ProjectTeamSalaryEntity; ProjectTeamApi uses its update to write applied
 * amounts.
 */
package com.lorlalio.business.labor.mapper;

import com.lorlalio.business.labor.bean.ProjectTeamSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectTeamSalaryMapper extends BaseCrudMapper<ProjectTeamSalaryEntity> {
}
