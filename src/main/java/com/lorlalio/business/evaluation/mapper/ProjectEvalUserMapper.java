package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.ProjectEvalUserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 项目月度评价人员设置 Mapper 接口
 */
@Mapper
public interface ProjectEvalUserMapper extends BaseCrudMapper<ProjectEvalUserEntity> {
}
