/*
 * MyBatis mapper giving base CRUD for project-level light check entities, plus one query that
 * returns ProjectDynamicVO rows.
 */
package com.lorlalio.business.fill.mapper;

import com.lorlalio.business.fill.bean.ProjectLightEntity;
import com.lorlalio.business.fill.vo.ProjectDynamicVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 交付完成情况 - 项目级灯检结果统计Mapper接口
 *
 */
@Mapper
public interface ProjectLightMapper extends BaseCrudMapper<ProjectLightEntity> {
    /**
     * Returns the rows for the one project id bound to the projectId parameter.
     */
    List<ProjectDynamicVO> projectDynamic(@Param("projectId") Long projectId);
}
