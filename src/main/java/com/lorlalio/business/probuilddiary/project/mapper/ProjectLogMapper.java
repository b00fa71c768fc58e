/*
 * MyBatis mapper for ProjectLogEntity: inherits BaseCrudMapper operations and adds
 * deleteByProjectIdAndFillDate, binding projectId and fillDate by name and returning an
 * affected-row count.
 */
package com.lorlalio.business.probuilddiary.project.mapper;

import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectLogMapper extends BaseCrudMapper<ProjectLogEntity> {

    int deleteByProjectIdAndFillDate(@Param("projectId") Long projectId, @Param("fillDate") Date fillDate);
}
