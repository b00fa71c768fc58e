/*
 * MyBatis mapper for ProjectApplyEntity; it declares no methods and takes every operation from
 * BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.ProjectApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectApplyMapper extends BaseCrudMapper<ProjectApplyEntity> {
}
