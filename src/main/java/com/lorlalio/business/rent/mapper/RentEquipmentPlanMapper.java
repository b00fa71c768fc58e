package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentEquipmentPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁进场计划 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentEquipmentPlanMapper extends BaseCrudMapper<RentEquipmentPlanEntity> {

}
