package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.BatchPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 批次计划Mapper接口
 * @Description: 批次计划的Mapper接口
 */
@Mapper
public interface BatchPlanDetailMapper extends BaseCrudMapper<BatchPlanDetailEntity> {

}
