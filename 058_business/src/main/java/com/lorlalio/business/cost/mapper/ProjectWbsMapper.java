package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.ProjectWbsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 项目WBS信息 Mapper 接口
 */
@Mapper
public interface ProjectWbsMapper extends BaseCrudMapper<ProjectWbsEntity> {

}
