/*
 * MyBatis mapper for ProjectConfessEntity; its body is empty, leaving all data access to
 * BaseCrudMapper.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ProjectConfessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectConfessMapper extends BaseCrudMapper<ProjectConfessEntity> {

}
