package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.PlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 服务计划变更
 **/
@Mapper
public interface PlanChangeMapper extends BaseCrudMapper<PlanChangeEntity> {

}
