package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备租赁用量计划子表(RentEquipmentPlanSubEntity)表服务接口
 */
@Mapper
public interface RentEquipmentPlanSubMapper extends BaseCrudMapper<RentEquipmentPlanSubEntity> {

}
