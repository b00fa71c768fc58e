package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁费总控计划子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentTotalPlanSubMapper extends BaseCrudMapper<RentTotalPlanSubEntity> {

}
