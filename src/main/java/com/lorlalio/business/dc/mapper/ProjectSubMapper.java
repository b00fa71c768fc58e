/*
 * MyBatis mapper for ProjectSubEntity; every method it offers is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.ProjectSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectSubMapper extends BaseCrudMapper<ProjectSubEntity> {

}
