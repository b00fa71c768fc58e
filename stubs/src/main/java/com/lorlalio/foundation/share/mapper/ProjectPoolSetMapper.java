package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Stand-in for the platform's project pool: its table.
 */
@Mapper
public interface ProjectPoolSetMapper extends BaseCrudMapper<ProjectPoolSetEntity> {
}
