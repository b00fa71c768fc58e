package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.MaterialPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 要料计划主表
 */
@Mapper
public interface MaterialPlanMapper extends BaseCrudMapper<MaterialPlanEntity> {

}
