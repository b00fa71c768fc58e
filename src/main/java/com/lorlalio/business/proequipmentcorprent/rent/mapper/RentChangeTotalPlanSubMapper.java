package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备租赁用量总计划子表(RentChangeTotalPlanSubEntity)表服务接口
 */
@Mapper
public interface RentChangeTotalPlanSubMapper extends BaseCrudMapper<RentChangeTotalPlanSubEntity> {

}
