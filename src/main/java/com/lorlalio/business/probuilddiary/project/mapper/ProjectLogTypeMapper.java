/*
 * MyBatis mapper for ProjectLogTypeEntity: inherits BaseCrudMapper operations and adds
 * deleteByPersonId, binding its argument as personId and returning affected rows.
 */
package com.lorlalio.business.probuilddiary.project.mapper;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectLogTypeMapper extends BaseCrudMapper<ProjectLogTypeEntity> {

    int deleteByPersonId(@Param("personId") Long personId);

}
