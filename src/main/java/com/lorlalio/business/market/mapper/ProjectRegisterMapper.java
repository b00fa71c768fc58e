package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ProjectRegisterMapper
 * @Description: 项目登记mapper
 */
@Mapper
public interface ProjectRegisterMapper extends BaseCrudMapper<ProjectRegisterEntity> {
}
