package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeTotalPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 变更汇总planTable Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeTotalPlanMapper extends BaseCrudMapper<RentChangeTotalPlanEntity> {

}
