package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 变更汇总planTable子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeTotalPlanSubMapper extends BaseCrudMapper<RentChangeTotalPlanSubEntity> {

}
