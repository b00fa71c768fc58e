package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.ProjectPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProjectPlanMapper
 * @Description 项目策划Mapper
 */
@Mapper
public interface ProjectPlanMapper extends BaseCrudMapper<ProjectPlanEntity> {

}
