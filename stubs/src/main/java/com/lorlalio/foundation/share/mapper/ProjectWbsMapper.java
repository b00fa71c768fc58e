package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.ProjectWbsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's WBS table.
 */
@Mapper
public interface ProjectWbsMapper extends BaseCrudMapper<ProjectWbsEntity> {
}
