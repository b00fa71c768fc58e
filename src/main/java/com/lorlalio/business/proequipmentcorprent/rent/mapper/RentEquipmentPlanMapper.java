package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备租赁用量计划主表(RentEquipmentPlanEntity)表服务接口
 */
@Mapper
public interface RentEquipmentPlanMapper extends BaseCrudMapper<RentEquipmentPlanEntity> {

}
