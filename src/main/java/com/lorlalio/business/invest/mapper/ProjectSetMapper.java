/*
 * MyBatis mapper for ProjectSetEntity rows, taking all CRUD statements from BaseCrudMapper and
 * adding none.
 */
package com.lorlalio.business.invest.mapper;

import com.lorlalio.business.invest.bean.ProjectSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectSetMapper extends BaseCrudMapper<ProjectSetEntity> {
}
