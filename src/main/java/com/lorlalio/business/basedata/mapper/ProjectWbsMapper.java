/*
 * MyBatis mapper for ProjectWbsEntity whose operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProjectWbsMapper extends BaseCrudMapper<ProjectWbsEntity> {

}
