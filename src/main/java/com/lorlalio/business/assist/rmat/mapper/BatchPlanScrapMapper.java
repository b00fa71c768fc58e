package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.BatchPlanScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临施工计划报废列Mapper接口
 * @Description: 大临施工计划报废列的Mapper接口
 */
@Mapper
public interface BatchPlanScrapMapper extends BaseCrudMapper<BatchPlanScrapEntity> {

}
