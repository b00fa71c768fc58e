package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.MaterialPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 要料计划子表
 */
@Mapper
public interface MaterialPlanDetailMapper extends BaseCrudMapper<MaterialPlanDetailEntity> {

}
