package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.BatchPlanRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临施工计划维修列Mapper接口
 * @Description: 大临施工计划维修列的Mapper接口
 */
@Mapper
public interface BatchPlanRepairMapper extends BaseCrudMapper<BatchPlanRepairEntity> {

}
