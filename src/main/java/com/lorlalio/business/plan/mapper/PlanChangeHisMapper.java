package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.PlanChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 服务计划变更日志mapper
 **/
@Mapper
public interface PlanChangeHisMapper extends BaseCrudMapper<PlanChangeHisEntity> {
}
