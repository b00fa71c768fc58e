/*
 * Gives TaskLibraryEntity the queries inherited from BaseCrudMapper. @Mapper registers the
 * interface with MyBatis.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.TaskLibraryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TaskLibraryMapper extends BaseCrudMapper<TaskLibraryEntity> {
}
