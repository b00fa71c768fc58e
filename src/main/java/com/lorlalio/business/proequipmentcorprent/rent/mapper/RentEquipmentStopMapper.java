package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备停租申请单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentEquipmentStopMapper extends BaseCrudMapper<RentEquipmentStopEntity> {

}
