package com.lorlalio.business.managePlan.mapper;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包总计划变更明细历史表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManagePlanDetailChangeHisMapper extends BaseCrudMapper<ManagePlanDetailChangeHisEntity> {

}
