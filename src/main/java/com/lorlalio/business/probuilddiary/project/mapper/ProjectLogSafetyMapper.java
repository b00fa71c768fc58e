/*
 * MyBatis mapper for ProjectLogSafetyEntity: inherits BaseCrudMapper operations and adds
 * deleteByPersonId, binding its argument as personId and returning an affected-row count.
 */
package com.lorlalio.business.probuilddiary.project.mapper;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogSafetyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectLogSafetyMapper extends BaseCrudMapper<ProjectLogSafetyEntity> {

    int deleteByPersonId(@Param("personId") Long personId);
}
